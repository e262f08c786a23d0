// Stand-in for Facebook's interstitial ad (ad services are not rebuilt; obfuscated names kept):
// d() loads, which reports loaded to the listener a_3 at once; e() shows, and there is nothing to show.
package com.facebook.ads;

import android.content.Context;

public class f {
    public h a_3;

    public f(Context context, String placementId) {
    }

    public void d() {
        if (a_3 != null) {
            a_3.c();
        }
    }

    public void e() {
    }
}
