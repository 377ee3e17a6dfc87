// Stand-in for the ad SDK's part (not served): event listener.
package app.device;

public interface EventListener {
}
