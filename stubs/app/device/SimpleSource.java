// Stand-in for the ad SDK's part (not served): KeyFactory source.
package app.device;

import java.security.*;

public final class SimpleSource implements LookupSource {
    public Object get(String alg, Provider p) throws GeneralSecurityException {
        return p == null ? KeyFactory.getInstance(alg) : KeyFactory.getInstance(alg, p);
    }
}
