// Stand-in for the ad SDK's part (not served): cache options base.
package app.device;

public class CacheOptions {
    public CacheOptions(int mode) {
    }
}
