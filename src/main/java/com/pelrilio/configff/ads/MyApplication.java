/*
 * showAdIfAvailable invokes the listener immediately on the calling thread, so the caller's next
 * step runs before it returns.
 */
package com.pelrilio.configff.ads;

import android.app.Activity;
import android.app.Application;

import com.pelrilio.configff.listener.ListenerInterstitialAds;

/**
 * The ad service is not rebuilt: no ad is ever loaded, so the caller goes straight on.
 */
public class MyApplication extends Application {
    public void showAdIfAvailable(Activity activity, ListenerInterstitialAds listener) {
        listener.openActivity();
    }
}
