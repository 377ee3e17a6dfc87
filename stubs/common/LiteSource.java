// Stand-in for the ad SDK's part (not served): Signature source.
package common;

import app.device.LookupSource;
import java.security.*;

public final class LiteSource implements LookupSource {
    public Object get(String alg, Provider p) throws GeneralSecurityException {
        return p == null ? Signature.getInstance(alg) : Signature.getInstance(alg, p);
    }
}
