// Stand-in for Facebook's interstitial listener (ad services are not rebuilt): onError(error) on
// failure, onAdLoaded() when loaded.
package com.facebook.ads;

public interface InterstitialAdListener {
    void onError(AdError error);

    void onAdLoaded();
}
