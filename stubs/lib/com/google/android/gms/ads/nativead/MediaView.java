// Stands in for the ads SDK's MediaView (not served): a plain frame, no ad media is shown.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Only the inflation constructor exists and no media can be set, unlike the SDK's MediaView.
 */
public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
