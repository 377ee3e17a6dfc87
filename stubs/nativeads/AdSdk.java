// Stand-in for the ad SDK's entry point: ad services are not rebuilt here, it starts and serves no ad.
package nativeads;

import android.content.Context;

import java.util.function.Consumer;

public final class AdSdk {
    public static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }

    public static void loadNativeAd(Context context, Consumer<NativeAdContent> onLoaded) {
    }
}
