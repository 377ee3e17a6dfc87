// Stand-in for the ad SDK's part (not served): Android lookup, platform providers first.
package app.device;

import com.google.crypto.tink.subtle.EngineWrapper;
import java.security.*;

public final class AndroidLookup implements LookupStrategy {
    private final EngineWrapper<?> source;

    public AndroidLookup(EngineWrapper<?> source) {
        this.source = source;
    }

    public Object lookup(String name) throws GeneralSecurityException {
        for (String n : new String[] {"GmsCore_OpenSSL", "AndroidOpenSSL"}) {
            Provider p = Security.getProvider(n);
            try {
                if (p != null) return source.getInstance(name, p);
            } catch (GeneralSecurityException e) {
            }
        }
        return source.getInstance(name, null);
    }
}
