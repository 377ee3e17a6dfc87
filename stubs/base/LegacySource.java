// Stand-in for the ad SDK's part (not served): Mac source.
package base;

import app.device.LookupSource;
import java.security.*;
import javax.crypto.Mac;

public final class LegacySource implements LookupSource {
    public Object get(String alg, Provider p) throws GeneralSecurityException {
        return p == null ? Mac.getInstance(alg) : Mac.getInstance(alg, p);
    }
}
