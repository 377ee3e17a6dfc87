// Stand-in for the ad SDK's native ad image: the drawable it holds.
package app.device;

import android.graphics.drawable.Drawable;

public class NativeAdImage {
    public Drawable drawable;
}
