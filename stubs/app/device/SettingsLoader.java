// Stand-in for the ad SDK's part (not served): settings parser for "key=value" text.
package app.device;

import base.Settings;
import java.io.IOException;
import java.io.StringReader;
import java.io.UncheckedIOException;

public final class SettingsLoader {
    private final Settings settings = new Settings();

    public static SettingsLoader load(Object source) {
        SettingsLoader l = new SettingsLoader();
        try {
            l.settings.load(new StringReader(String.valueOf(source)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return l;
    }

    public Settings settings() {
        return settings;
    }
}
