package com.lorsalin.luckytime;

import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.PrefUtils;
import unnamed.RequestToken;
import com.android.volley.Response;

/**
 * Handles the registration reply. Status "1" saves the profile and fetches ads if active. "2"
 * and unknown statuses show the server's "message". "5" and "9" show fixed texts.
 */
final class MainActivity$6
        implements Response.Listener {
    MainActivity$6(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object object) {
        JSONObject response = (JSONObject) object;
        try {
            JSONObject data = response.getJSONObject("data");
            String status = data.getString("status");
            JSONObject headers = response.getJSONObject("headers");
            // Every reply refreshes the stored "rendom" header before the status is read.
            RequestToken.setRandom(headers.getString("rendom"));
            if (status.equals("1")) {
                JSONObject userData = data.getJSONObject("user_data");
                // All eight fields must be present. A missing key throws JSONException partway
                // through, leaving some prefs written and the dialog open.
                PrefUtils.putString(this.activity, PrefUtils.USER_ID, "" + userData.getString("user_id"));
                PrefUtils.putString(this.activity, PrefUtils.UNIQUE_ID, "" + userData.getString("unique_id"));
                PrefUtils.putString(this.activity, PrefUtils.REFERRAL, "" + userData.getString("referral"));
                PrefUtils.putString(this.activity, PrefUtils.REFERRAL_KEY, "" + userData.getString("refferal_key"));
                PrefUtils.putString(this.activity, PrefUtils.USERNAME, "" + userData.getString("username"));
                PrefUtils.putString(this.activity, PrefUtils.EMAIL, "" + userData.getString("email"));
                PrefUtils.putString(this.activity, PrefUtils.MOBILE, "" + userData.getString("mobile"));
                PrefUtils.putString(this.activity, PrefUtils.PROFILE, "" + userData.getString("profile"));
                // A user status of "0" shows a blocking notice instead of the login and ad fetch.
                if (userData.getString("status").equals("0")) {
                    this.activity.progressDialog.dismiss();
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this.activity);
                    dialog.setCancelable(false);
                    dialog.setMessage("Your Account ACTIVE after check admin,try after some time");
                    dialog.setPositiveButton("OK", new MainActivity$6$1(this));
                    dialog.create().show();
                } else {
                    // Set before the ads load. MainActivity$8 sets it again on success.
                    PrefUtils.putBoolean(this.activity, PrefUtils.LOGGED_IN, true);
                    MainActivity.fetchAds(this.activity);
                }

            } else if (status.equals("2")) {
                this.activity.progressDialog.dismiss();
                String message = data.getString("message");
                Toast.makeText(this.activity, "" + message, Toast.LENGTH_SHORT).show();
            } else if (status.equals("5")) {
                this.activity.progressDialog.dismiss();
                Toast.makeText(this.activity, "Enter Valid Captcha", Toast.LENGTH_SHORT).show();
            } else if (status.equals("9")) {

                this.activity.progressDialog.dismiss();
                Toast.makeText(this.activity, "Fail,Please Try Again", Toast.LENGTH_SHORT).show();
            } else {
                this.activity.progressDialog.dismiss();
                String message = data.getString("message");
                Toast.makeText(this.activity, "" + message, Toast.LENGTH_SHORT).show();

            }

        } catch (JSONException e) {
            // A parse failure only logs, and the progress dialog stays shown.
            e.printStackTrace();
        }
    }

    final MainActivity activity;
}
