package app.device;

import base.FallbackSource;
import base.LegacySource;
import common.AppLogger;
import common.LiteSource;
import java.security.GeneralSecurityException;

public final class HandlerRegistry {
    public static final HandlerRegistry defaultHandler;
    public static final HandlerRegistry fallbackHandler;
    public static final HandlerRegistry legacyHandler;
    public static final HandlerRegistry simpleHandler;
    public static final HandlerRegistry strictHandler;
    public final LookupStrategy delegate;

    static {
        defaultHandler = new HandlerRegistry(new DefaultSource());
        legacyHandler = new HandlerRegistry(new LegacySource());
        new HandlerRegistry(new LiteSource());
        new HandlerRegistry(new AppLogger());
        strictHandler = new HandlerRegistry(new StrictSource());
        fallbackHandler = new HandlerRegistry(new FallbackSource());
        simpleHandler = new HandlerRegistry(new SimpleSource());
    }

    public HandlerRegistry(LookupSource config) {
        LookupStrategy defaultHandler;
        if (RuntimeCheck.isSupported()) {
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
