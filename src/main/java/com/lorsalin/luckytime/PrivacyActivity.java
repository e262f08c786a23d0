/*
 * Shows the bundled privacy.html in a WebView, with a banner ad added to the bottom container and
 * a fullscreen ad that shows as soon as it loads. Both ad unit IDs come from PrefUtils values that
 * AdsListener saves, so before any ad fetch they fall back to the defaults given here.
 */
package com.lorsalin.luckytime;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.go.money.moneygo.R;

import unnamed.PrefUtils;

public class PrivacyActivity extends AppCompatActivity {
    private RelativeLayout adContainer;
    private AdView bannerAdView;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);

        adContainer = (RelativeLayout) findViewById(R.id.rlbottamad);
        // An empty ID is passed when no banner ID was stored, for example when this page is opened
        // from the registration screen before any ad fetch.
        bannerAdView = new AdView(this, PrefUtils.getString(PrivacyActivity.this, PrefUtils.FB_BANNER_ID, ""), AdSize.b);
        adContainer.addView(bannerAdView);
        bannerAdView.loadAd();


        // Unlike the banner, the fullscreen ID defaults to "0".
        String interstrial = PrefUtils.getString(PrivacyActivity.this, PrefUtils.FB_FULLSCREEN_ID, "0");
        interstitialAd = new InterstitialAd(this,interstrial);
        interstitialAd.setAdListener(new FullscreenAdListener(this));
        interstitialAd.loadAd();




        WebView web = (WebView) findViewById(R.id.webview1);
        web.loadUrl("file:///android_asset/privacy.html");
    }

    @Override
    protected void onDestroy() {
        // Both ads go with the screen; a fullscreen ad that loads later has no listener to show it.
        bannerAdView.destroy();
        interstitialAd.setAdListener(null);
        super.onDestroy();
    }

    /**
     * Public with a single View parameter, the shape an android:onClick layout attribute needs; it
     * only closes the page.
     */
    public void onclick_back(View v) {

        finish();
    }

    /**
     * Shows the fullscreen ad once loaded; errors are only logged, with no retry. Holds the
     * activity so it can reach its interstitialAd field.
     */
    static final class FullscreenAdListener
            implements InterstitialAdListener {
        FullscreenAdListener(PrivacyActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onError(AdError adError) {
            Log.i("error", "e-->" + adError.getErrorMessage());
        }

        @Override
        public final void onAdLoaded() {
            if (this.activity.interstitialAd != null)
                this.activity.interstitialAd.show();
        }

        private PrivacyActivity activity;
    }
}
