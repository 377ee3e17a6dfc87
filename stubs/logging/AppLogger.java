// Stand-in for the Install Referrer library's log: debug and warn go to android.util.Log.
package logging;

import android.util.Log;

public final class AppLogger {
    public static final String TAG = "InstallReferrerClient";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
