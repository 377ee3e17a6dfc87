// Stand-in for the ad SDK's part (not served): Cipher source.
package app.device;

import java.security.*;
import javax.crypto.Cipher;

public final class DefaultSource implements LookupSource {
    public Object get(String alg, Provider p) throws GeneralSecurityException {
        return p == null ? Cipher.getInstance(alg) : Cipher.getInstance(alg, p);
    }
}
