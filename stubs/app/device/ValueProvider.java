// Stand-in: DI value provider.
package app.device;

public interface ValueProvider {
    Object get();
}
