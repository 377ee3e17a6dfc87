// Stand-in for the ad SDK's part (not served): KeyPairGenerator source.
package base;

import app.device.LookupSource;
import java.security.*;

public final class FallbackSource implements LookupSource {
    public Object get(String alg, Provider p) throws GeneralSecurityException {
        return p == null ? KeyPairGenerator.getInstance(alg) : KeyPairGenerator.getInstance(alg, p);
    }
}
