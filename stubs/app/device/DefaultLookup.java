// Stand-in for the ad SDK's part (not served): JCA default lookup.
package app.device;

import com.google.crypto.tink.subtle.EngineWrapper;
import java.security.GeneralSecurityException;

public final class DefaultLookup implements LookupStrategy {
    private final EngineWrapper<?> wrapper;

    public DefaultLookup(EngineWrapper<?> wrapper) {
        this.wrapper = wrapper;
    }

    public Object lookup(String name) throws GeneralSecurityException {
        return wrapper.getInstance(name, null);
    }
}
