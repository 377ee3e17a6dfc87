// Stand-in for the ad SDK's part (not served): MessageDigest source.
package common;

import app.device.LookupSource;
import java.security.*;

public final class AppLogger implements LookupSource {
    public Object get(String alg, Provider p) throws GeneralSecurityException {
        return p == null ? MessageDigest.getInstance(alg) : MessageDigest.getInstance(alg, p);
    }
}
