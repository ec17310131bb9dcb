/*
 * Declares one no-argument callback, fail(), that carries no data.
 */
package com.pelrilio.configff.listener;

public interface FailNatigateAds {
    void fail();
}
