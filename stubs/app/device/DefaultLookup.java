// Stand-in for the ad SDK's part (not served): JCA default lookup.
package app.device;

import java.security.GeneralSecurityException;

public final class DefaultLookup implements LookupStrategy {
    private final LookupSource source;

    public DefaultLookup(LookupSource source) {
        this.source = source;
    }

    public Object lookup(String name) throws GeneralSecurityException {
        return source.get(name, null);
    }
}
