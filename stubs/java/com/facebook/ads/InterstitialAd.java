// Stand-in for Facebook's interstitial ad (ad services are not rebuilt): loadAd() reports loaded
// to the listener at once; show() has nothing to show.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * onError is never called here.
     */
    public void loadAd() {
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    public void show() {
    }
}
