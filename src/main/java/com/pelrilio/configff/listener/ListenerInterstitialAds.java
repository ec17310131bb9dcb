/*
 * Declares one no-argument callback, openActivity(), that carries no data.
 */
package com.pelrilio.configff.listener;

public interface ListenerInterstitialAds {
    void openActivity();
}
