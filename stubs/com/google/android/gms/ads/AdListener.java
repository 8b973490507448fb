/*
 * Stand-in for the ad service (not part of this project, and not rebuilt): no ad network is here,
 * so a request is kept and never fills, and no listener call ever comes back.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
