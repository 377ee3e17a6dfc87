/*
 * Renders one native ad into an inflated template and registers each child view with the
 * NativeAdView, so the ad SDK ties the ad's assets to those views. The constructor inflates the
 * layout into this frame, onFinishInflate caches the child views in the public fields, and
 * setNativeAd fills them. setNativeAd relies on those cached fields, so it can only run after
 * inflation has finished. The third line, the secondary text or rating, and the icon are each
 * shown or hidden according to which ad fields are present.
 */
package best.nepo.vpn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import decoder.StringDecoder;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.device.NativeAdImage;

import nativeads.NativeAdContent;

public class MyTemplateView extends FrameLayout {

    public NativeAdView nativeAdView;

    public TextView primaryView;
    public TextView secondaryView;
    public RatingBar ratingBar;
    public TextView tertiaryView;
    public LinearLayout thirdline;

    public Button callToActionView;

    public ImageView iconView;
    public MediaView mediaView;
    public LinearLayout headline;

    public MyTemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The service name comes from StringDecoder at runtime, and the cast throws if the
        // returned service is not a LayoutInflater.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(StringDecoder.decode(-232216906061013L));
        // Inflating with this as the root attaches the template's children directly to this
        // FrameLayout, so the findViewById calls in onFinishInflate search inside it.
        inflater.inflate(R.layout.my_native_template, this);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        nativeAdView = findViewById(R.id.native_ad_view);
        primaryView = findViewById(R.id.primary);
        secondaryView = findViewById(R.id.secondary);
        ratingBar = findViewById(R.id.rating_bar);
        // The bar only displays the ad's rating, so disabling it stops the user from changing the
        // value.
        ratingBar.setEnabled(false);

        tertiaryView = findViewById(R.id.tertiary);
        thirdline = findViewById(R.id.third_line);

        callToActionView = findViewById(R.id.cta);
        iconView = findViewById(R.id.icon);
        mediaView = findViewById(R.id.media_view);
        headline = findViewById(R.id.headline);
    }

    public void setNativeAd(NativeAdContent nativeAd) {
        String tertiaryText;
        String headlineText = nativeAd.getHeadline();
        String bodyText = nativeAd.getBody();
        String cta = nativeAd.getCallToAction();
        Double starRating = nativeAd.getStarRating();
        NativeAdImage icon = nativeAd.getIcon();

        // These three views are registered for every ad. The store, advertiser, body, rating and
        // icon views are registered below only when their content is present.
        nativeAdView.setCallToActionView(callToActionView);
        nativeAdView.setHeadlineView(this.headline);
        nativeAdView.setMediaView(mediaView);

        // The third line shows the store when only it is known, otherwise the advertiser
        if (!isNullOrEmpty(nativeAd.getStore()) && isNullOrEmpty(nativeAd.getAdvertiser())) {
            nativeAdView.setStoreView(tertiaryView);
            thirdline.setVisibility(VISIBLE);
            tertiaryText = nativeAd.getStore();
        } else if (isNullOrEmpty(nativeAd.getStore()) && !isNullOrEmpty(nativeAd.getAdvertiser())) {
            nativeAdView.setAdvertiserView(tertiaryView);
            secondaryView.setLines(1);
            thirdline.setVisibility(VISIBLE);
            tertiaryText = nativeAd.getAdvertiser();
        } else if(!isNullOrEmpty(nativeAd.getStore()) && !isNullOrEmpty(nativeAd.getAdvertiser())) {
            nativeAdView.setAdvertiserView(tertiaryView);
            secondaryView.setLines(1);
            thirdline.setVisibility(VISIBLE);
            tertiaryText = nativeAd.getAdvertiser();
        }
        else {
            // With neither value, the third line is removed from the layout, and the secondary
            // text gets three lines to fill the freed space.
            thirdline.setVisibility(GONE);
            secondaryView.setLines(3);
            tertiaryText = StringDecoder.decode(-232204021159125L);
        }

        primaryView.setText(headlineText);
        tertiaryView.setText(tertiaryText);
        callToActionView.setText(cta);

        //  Set the secondary view to be the star rating if available.
        if (starRating != null && starRating > 0) {
            secondaryView.setVisibility(GONE);
            ratingBar.setVisibility(VISIBLE);
            // With a maximum of 5, a rating such as 4.5 shows four and a half stars.
            ratingBar.setMax(5);
            ratingBar.setRating(starRating.floatValue());
            nativeAdView.setStarRatingView(ratingBar);
        } else {
            // A null or zero rating falls here, and the body text then takes the rating's place in
            // the same slot.
            secondaryView.setText(bodyText);
            secondaryView.setVisibility(VISIBLE);
            ratingBar.setVisibility(GONE);
            nativeAdView.setBodyView(secondaryView);
        }


        // A missing icon hides the view, and it is not registered with the NativeAdView.
        if (icon != null) {
            iconView.setVisibility(VISIBLE);
            iconView.setImageDrawable(icon.drawable);
            nativeAdView.setIconView(iconView);
        } else {
            iconView.setVisibility(GONE);
        }

        // The ad is bound last, after every asset view it uses has been registered and filled.
        nativeAdView.setNativeAd(nativeAd);
    }

    /**
     * Only null and "" count as empty, so a string of spaces counts as present.
     */
    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }
}
