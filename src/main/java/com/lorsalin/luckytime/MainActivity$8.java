package com.lorsalin.luckytime;

import android.content.Intent;

import com.go.money.moneygo.R;
import com.startapp.android.publish.adsCommon.StartAppAd;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.PrefUtils;
import unnamed.RequestToken;
import com.android.volley.Response;

/**
 * Handles the ad-settings reply. Success stores every ad ID and opens SlideMenuActivity. Status
 * "9" refetches, and any other status only closes the dialog.
 */
final class MainActivity$8
        implements Response.Listener {
    MainActivity$8(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object object) {
        JSONObject response = (JSONObject) object;
        try {
            JSONObject data = response.getJSONObject("data");
            String status = data.getString("status");
            JSONObject headers = response.getJSONObject("headers");
            // Stored before the status check, as in the other reply handlers.
            RequestToken.setRandom(headers.getString("rendom"));
            if (!status.equals("1")) {
                if (status.equals("9")) {
                    // Re-sends the same request. The dialog stays open until a non-"9" reply
                    // arrives.
                    MainActivity.fetchAds(this.activity);
                } else {
                    this.activity.progressDialog.dismiss();
                }
            } else {
                // Every key must be present. One missing key throws before the dialog is dismissed
                // and before navigation.
                JSONObject ads = data.getJSONObject("ads");
                PrefUtils.putString(this.activity, PrefUtils.BANNER, "" + ads.getString("banner"));
                PrefUtils.putString(this.activity, PrefUtils.BANNER2, "" + ads.getString("banner2"));
                PrefUtils.putString(this.activity, PrefUtils.BANNER3, "" + ads.getString("banner3"));
                PrefUtils.putString(this.activity, PrefUtils.INTERSTITIAL, "" + ads.getString("interstrial"));
                PrefUtils.putString(this.activity, PrefUtils.AD_STATUS, "" + ads.getString("ad_status"));
                PrefUtils.putString(this.activity, PrefUtils.STARTAPP_VIDEO, "" + ads.getString("startapp_video"));
                PrefUtils.putString(this.activity, PrefUtils.FB_BANNER_ID, "" + ads.getString("fb_bannerid"));
                PrefUtils.putString(this.activity, PrefUtils.FB_FULLSCREEN_ID, "" + ads.getString("fb_fullscreenid"));
                PrefUtils.putString(this.activity, PrefUtils.APP_NEXT, "" + ads.getString("app_next"));
                // APP_NEXT_2 is filled from the same "app_next" field as APP_NEXT.
                PrefUtils.putString(this.activity, PrefUtils.APP_NEXT_2, "" + ads.getString("app_next"));
                PrefUtils.putString(this.activity, PrefUtils.FB_NATIVE, "" + ads.getString("fb_native"));
                this.activity.progressDialog.dismiss();
                PrefUtils.putBoolean(this.activity, PrefUtils.LOGGED_IN, true);
                Intent intent = new Intent(activity, SlideMenuActivity.class);
                this.activity.startActivity(intent);
                // Shown after starting SlideMenuActivity and before finishing this screen.
                StartAppAd.showAd(this.activity);
                this.activity.finish();
                // Called after finish, so the transition applies to leaving this activity.
                this.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private MainActivity activity;
}
