/*
 * Holds one lookup object per Tink engine type and resolves names through it. Each registry picks
 * its strategy once, when it is constructed. FIPS-only mode takes precedence, and otherwise the
 * java.vendor system property decides between the Android and default lookups. The shared
 * registries are built in the static block when the class loads.
 */
package app.device;

import com.google.crypto.tink.config.internal.TinkFipsUtil;
import com.google.crypto.tink.subtle.EngineWrapper;
import java.security.GeneralSecurityException;

public final class HandlerRegistry {
    public static final HandlerRegistry cipher;
    public static final HandlerRegistry keyPairGenerator;
    public static final HandlerRegistry mac;
    public static final HandlerRegistry keyFactory;
    public static final HandlerRegistry keyAgreement;
    /**
     * Chosen in the constructor and fixed afterwards, and resolve forwards every call to it.
     */
    public final LookupStrategy delegate;

    static {
        cipher = new HandlerRegistry(new EngineWrapper.TCipher());
        mac = new HandlerRegistry(new EngineWrapper.TMac());
        new HandlerRegistry(new EngineWrapper.TSignature());
        new HandlerRegistry(new EngineWrapper.TMessageDigest());
        keyAgreement = new HandlerRegistry(new EngineWrapper.TKeyAgreement());
        keyPairGenerator = new HandlerRegistry(new EngineWrapper.TKeyPairGenerator());
        keyFactory = new HandlerRegistry(new EngineWrapper.TKeyFactory());
    }

    public HandlerRegistry(EngineWrapper<?> wrapper) {
        LookupStrategy strategy;
        // In FIPS-only mode the vendor check is skipped, so PreferredLookup is used even on
        // Android.
        if (TinkFipsUtil.useOnlyFips()) {
            this.delegate = new PreferredLookup(wrapper);
            return;
        }
        if ("The Android Project".equals(System.getProperty("java.vendor"))) {
            strategy = new AndroidLookup(wrapper);
        } else {
            strategy = new DefaultLookup(wrapper);
        }
        this.delegate = strategy;
    }

    public final Object resolve(String name) throws GeneralSecurityException {
        // Failures from the lookup propagate to the caller as GeneralSecurityException.
        return this.delegate.lookup(name);
    }
}
