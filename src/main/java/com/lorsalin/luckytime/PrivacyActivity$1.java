package com.lorsalin.luckytime;

import android.util.Log;

import com.facebook.ads.a;
import com.facebook.ads.h;

/**
 * Listener attached to the privacy screen's fullscreen ad.
 */
final class PrivacyActivity$1
        implements h {
    PrivacyActivity$1(PrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(a adError) {
        // Errors are only logged under tag "error".
        Log.i("error", "e-->" + adError.e);
    }

    @Override
    public final void c() {
        // Null check guards against the field being cleared before the callback runs.
        if (this.activity.interstitialAd != null)
            this.activity.interstitialAd.e();
    }

    private PrivacyActivity activity;
}
