// Stand-in for StartApp's ads (ad services are not rebuilt): no ad is shown.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {
    public static void showAd(Context context) {
    }

    public static void disableSplash() {
    }

    public static void onBackPressed(Context context) {
    }
}
