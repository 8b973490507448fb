/*
 * Stand-in for the ad service (not part of this project, and not rebuilt): no ad network is here,
 * so a request is kept and never fills, and no listener call ever comes back; destroy drops
 * both.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private AdRequest request;
    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        this.request = request;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        request = null;
        listener = null;
    }
}
