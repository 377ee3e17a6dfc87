/*
 * CacheOptions preset that passes zero to the parent constructor.
 */
package app.device;

public class DefaultCacheOptions extends CacheOptions {
    public DefaultCacheOptions() {
        super(0);
    }
}
