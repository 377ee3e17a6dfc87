// Stand-in for the ad SDK's part (not served): DI registry holding the default service.
package core;

public final class ServiceRegistry {
    public static final ServiceRegistry INSTANCE = new ServiceRegistry();
    public final Object defaultService = new Object();
}
