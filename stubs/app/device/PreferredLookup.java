// Stand-in for the ad SDK's part (not served): FIPS-only lookup.
package app.device;

import com.google.crypto.tink.subtle.EngineWrapper;
import java.security.*;

public final class PreferredLookup implements LookupStrategy {
    private final EngineWrapper<?> wrapper;

    public PreferredLookup(EngineWrapper<?> wrapper) {
        this.wrapper = wrapper;
    }

    public Object lookup(String name) throws GeneralSecurityException {
        for (Provider p : Security.getProviders()) {
            if (p.getName().contains("FIPS")) return wrapper.getInstance(name, p);
        }
        throw new GeneralSecurityException("No FIPS provider");
    }
}
