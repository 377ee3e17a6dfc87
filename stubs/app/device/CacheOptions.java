// Stand-in: cache options base.
package app.device;

public class CacheOptions {
    public CacheOptions(int mode) {
    }
}
