// Stand-in for the ad SDK's part (not served): listener bound to an executor.
package app.device;

import java.util.concurrent.Executor;

public final class ListenerBinding {
    public final EventListener listener;
    public final Executor executor;

    public ListenerBinding(EventListener listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
