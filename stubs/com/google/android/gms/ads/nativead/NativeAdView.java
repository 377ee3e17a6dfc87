// Stand-in for the ad SDK's native ad view: a frame that takes the ad's views and the ad, and tracks nothing.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import nativeads.NativeAdContent;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Setters drop their argument; the SDK's NativeAdView registers these views with the ad.
     */
    public void setCallToActionView(View view) {
    }

    public void setHeadlineView(View view) {
    }

    public void setMediaView(MediaView view) {
    }

    public void setStoreView(View view) {
    }

    public void setAdvertiserView(View view) {
    }

    public void setStarRatingView(View view) {
    }

    public void setBodyView(View view) {
    }

    public void setIconView(View view) {
    }

    public void setNativeAd(NativeAdContent nativeAd) {
    }
}
