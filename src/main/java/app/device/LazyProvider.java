/*
 * Provider whose get result depends on kind. Kind 0 returns a registry's default service, 1 loads
 * settings from a module's source, and 2 binds a listener to the background executor. Any other
 * kind yields an empty set.
 */
package app.device;

import base.Settings;
import com.google.common.base.Preconditions;
import core.ServiceRegistry;
import java.util.Collections;
import java.util.Set;
import javax.inject.Provider;

public final class LazyProvider
implements Provider<Object> {
    public final int kind;
    /**
     * Read according to kind: it is ignored for 0, a ModuleProvider for 1 and a ListenerHolder for
     * 2. A wrong type throws ClassCastException.
     */
    public final Object source;

    public LazyProvider(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                return ServiceRegistry.INSTANCE.defaultService;
            }
            case 1: {
                // Settings are loaded again on every call, and no result is kept between calls.
                Settings settings = SettingsLoader.load(((ModuleConfig)((ModuleProvider)source).module).getSource()).settings();
                return new SettingsHolder(settings);
            }
            case 2: {
                EventListener result = (EventListener)((ListenerHolder)source).listener;
                // A null listener is replaced by a DefaultListener, so the binding never wraps
                // null.
                if (result != null) return new ListenerBinding(result, TaskExecutors.background);
                return new ListenerBinding(new DefaultListener(), TaskExecutors.background);
            }
        }
        Set set = Collections.emptySet();
        Preconditions.checkNotNull(set);
        return set;
    }
}
