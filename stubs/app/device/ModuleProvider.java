// Stand-in for the ad SDK's part (not served): DI provider of a module.
package app.device;

public final class ModuleProvider {
    public final Object module;

    public ModuleProvider(Object module) {
        this.module = module;
    }
}
