// Stand-in for the ad SDK's part (not served): DI value provider.
package app.device;

public interface ValueProvider {
    Object get();
}
