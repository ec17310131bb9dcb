/*
 * openAdsThenOpenActivity calls the listener immediately on the caller's thread, so the code in
 * the callback runs before the method returns.
 */
package com.pelrilio.configff.ads;

import android.app.Activity;

import com.pelrilio.configff.listener.ListenerInterstitialAds;

/**
 * The ad service is not rebuilt: no ad is ever loaded, so the caller goes straight on.
 */
public class LoadInterstitialAds {
    private static LoadInterstitialAds instance;

    public static LoadInterstitialAds getInstance() {
        return instance == null ? new LoadInterstitialAds() : instance;
    }

    public void openAdsThenOpenActivity(Activity activity, ListenerInterstitialAds listener) {
        listener.openActivity();
    }
}
