// Stands in for the ads SDK's NativeAdView (not served): a plain frame, no ad is shown.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Only the inflation constructor exists and no ad or asset views can be set, unlike the SDK's
 * NativeAdView.
 */
public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
