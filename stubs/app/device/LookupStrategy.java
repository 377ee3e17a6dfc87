// Stand-in for the ad SDK's part (not served): provider choice for an engine lookup.
package app.device;

import java.security.GeneralSecurityException;

public interface LookupStrategy {
    Object lookup(String name) throws GeneralSecurityException;
}
