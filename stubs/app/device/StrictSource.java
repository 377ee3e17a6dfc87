// Stand-in for the ad SDK's part (not served): KeyAgreement source.
package app.device;

import java.security.*;
import javax.crypto.KeyAgreement;

public final class StrictSource implements LookupSource {
    public Object get(String alg, Provider p) throws GeneralSecurityException {
        return p == null ? KeyAgreement.getInstance(alg) : KeyAgreement.getInstance(alg, p);
    }
}
