// Stand-in for the ad SDK's part (not served): DI provider handle.
package app.device;

public interface ProviderHandle {
}
