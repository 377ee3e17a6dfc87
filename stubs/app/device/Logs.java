// Stand-in for the ad SDK's part (not served): SDK logger.
package app.device;

import android.util.Log;

public final class Logs {
    public static void warn(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
