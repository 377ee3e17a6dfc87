// Stand-in for the ad SDK's part (not served): Android lookup, platform providers first.
package app.device;

import com.google.crypto.tink.subtle.EngineWrapper;
import java.security.*;

public final class AndroidLookup implements LookupStrategy {
    private final EngineWrapper<?> wrapper;

    public AndroidLookup(EngineWrapper<?> wrapper) {
        this.wrapper = wrapper;
    }

    public Object lookup(String name) throws GeneralSecurityException {
        for (String n : new String[] {"GmsCore_OpenSSL", "AndroidOpenSSL"}) {
            Provider p = Security.getProvider(n);
            try {
                if (p != null) return wrapper.getInstance(name, p);
            } catch (GeneralSecurityException e) {
            }
        }
        return wrapper.getInstance(name, null);
    }
}
