// Stand-in for the ad SDK's part (not served): crypto engine source; null provider means the JCA default.
package app.device;

import java.security.*;

public interface LookupSource {
    Object get(String algorithm, Provider provider) throws GeneralSecurityException;
}
