// Stand-in for the ad SDK's part (not served): no-op event listener.
package app.device;

public final class DefaultListener implements EventListener {
}
