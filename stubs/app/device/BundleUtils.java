// Stand-in for the ad SDK's part (not served): bundle helpers.
package app.device;

import android.os.Bundle;

public final class BundleUtils {
    public static Bundle getOrCreateBundle(Bundle bundle, String key) {
        Bundle b = bundle.getBundle(key);
        return b != null ? b : new Bundle();
    }
}
