// Stand-in for the ad SDK's part (not served): DI module config holding the settings source.
package app.device;

public final class ModuleConfig {
    private final Object source;

    public ModuleConfig(Object source) {
        this.source = source;
    }

    public Object getSource() {
        return source;
    }
}
