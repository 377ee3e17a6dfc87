// Stand-in: DI provider handle.
package app.device;

public interface ProviderHandle {
}
