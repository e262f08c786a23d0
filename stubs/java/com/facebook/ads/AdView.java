// Stand-in for Facebook's banner (ad services are not rebuilt): a plain grey placeholder of the
// banner's height; loadAd() puts the word "Ad" in it, and destroy() takes the word away.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        setGravity(Gravity.CENTER);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(size.heightDp * context.getResources().getDisplayMetrics().density)));
    }

    /**
     * Shows fixed text; no ad is fetched.
     */
    public void loadAd() {
        setText("Ad");
    }

    public void destroy() {
        setText(null);
    }
}
