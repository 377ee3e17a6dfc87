/*
 * Holds the static ad switch isShowAds, which outlives any activity, and starts the ad SDK on
 * request.
 */
package best.nepo.vpn.util;

import android.content.Context;

import nativeads.AdSdk;

public final class AdUtils {
    public static boolean isShowAds = true;

    public static void initAd(Context context) {
        AdSdk.initialize(context);
    }
}
