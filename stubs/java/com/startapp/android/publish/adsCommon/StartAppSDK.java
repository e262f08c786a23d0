// Stand-in for StartApp's SDK set-up (ad services are not rebuilt).
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    /**
     * Does nothing here.
     */
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
