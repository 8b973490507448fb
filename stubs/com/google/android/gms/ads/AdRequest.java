/*
 * Stand-in for the ad service (not part of this project, and not rebuilt): no ad network is here,
 * so a request is kept and never fills, and no listener call ever comes back.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public Builder addKeyword(String keyword) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
