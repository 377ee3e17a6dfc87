// Stand-in for the ad SDK's native ad: the fields a native ad template shows.
package nativeads;

import app.device.NativeAdImage;

public interface NativeAdContent {
    String getHeadline();

    String getBody();

    String getCallToAction();

    Double getStarRating();

    NativeAdImage getIcon();

    String getStore();

    String getAdvertiser();
}
