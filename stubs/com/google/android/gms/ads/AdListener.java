/*
 * Stand-in for the ad service (not part of this project, and not rebuilt): no ad network is here,
 * so a request is kept and never fills, and no listener call ever comes back. The screens call
 * its members under full and short names; both are here.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void a() {
    }

    public void onAdOpened() {
    }

    public void b() {
    }

    public void onAdLeftApplication() {
    }

    public void c() {
    }

    public void onAdClosed() {
    }

    public void d() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
