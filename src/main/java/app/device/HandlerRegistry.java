package app.device;

import com.google.crypto.tink.config.internal.TinkFipsUtil;
import com.google.crypto.tink.subtle.EngineWrapper;
import java.security.GeneralSecurityException;

public final class HandlerRegistry {
    public static final HandlerRegistry defaultHandler;
    public static final HandlerRegistry fallbackHandler;
    public static final HandlerRegistry legacyHandler;
    public static final HandlerRegistry simpleHandler;
    public static final HandlerRegistry strictHandler;
    public final LookupStrategy delegate;

    static {
        defaultHandler = new HandlerRegistry(new EngineWrapper.TCipher());
        legacyHandler = new HandlerRegistry(new EngineWrapper.TMac());
        new HandlerRegistry(new EngineWrapper.TSignature());
        new HandlerRegistry(new EngineWrapper.TMessageDigest());
        strictHandler = new HandlerRegistry(new EngineWrapper.TKeyAgreement());
        fallbackHandler = new HandlerRegistry(new EngineWrapper.TKeyPairGenerator());
        simpleHandler = new HandlerRegistry(new EngineWrapper.TKeyFactory());
    }

    public HandlerRegistry(EngineWrapper<?> config) {
        LookupStrategy defaultHandler;
        if (TinkFipsUtil.useOnlyFips()) {
            this.delegate = new PreferredLookup(config);
            return;
        }
        if ("The Android Project".equals(System.getProperty("java.vendor"))) {
            defaultHandler = new AndroidLookup(config);
        } else {
            defaultHandler = new DefaultLookup(config);
        }
        this.delegate = defaultHandler;
    }

    public final Object resolve(String name) throws GeneralSecurityException {
        return this.delegate.lookup(name);
    }
}
