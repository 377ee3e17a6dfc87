// Stand-in for the ad SDK's part (not served): DI settings holder.
package app.device;

import base.Settings;

public final class SettingsHolder {
    public final Settings settings;

    public SettingsHolder(Settings settings) {
        this.settings = settings;
    }
}
