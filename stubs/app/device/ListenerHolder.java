// Stand-in for the ad SDK's part (not served): DI holder of an optional listener.
package app.device;

public final class ListenerHolder {
    public final Object listener;

    public ListenerHolder(Object listener) {
        this.listener = listener;
    }
}
