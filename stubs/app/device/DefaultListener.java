// Stand-in: no-op event listener.
package app.device;

public final class DefaultListener implements EventListener {
}
