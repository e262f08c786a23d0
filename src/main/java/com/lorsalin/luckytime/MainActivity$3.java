package com.lorsalin.luckytime;

import android.content.Intent;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.RequestToken;
import com.android.volley.Response;

/**
 * Handles the referral check reply. Every status first stores the server's "rendom" header value
 * before branching.
 */
final class MainActivity$3
        implements Response.Listener {
    MainActivity$3(MainActivity activity, String referral) {
        this.activity = activity;
        this.referral = referral;
    }

    @Override
    public final void onResponse(Object object) {
        JSONObject response = (JSONObject) object;

        try {
            JSONObject data;
            String status;
            data = response.getJSONObject("data");
            status = data.getString("status");
            JSONObject headers = response.getJSONObject("headers");
            // Stored before the status test, so even a failed or retried check refreshes the
            // value.
            RequestToken.setRandom(headers.getString("rendom"));
            if (status.equals("1")) {
                Intent intent = this.activity.googleSignInClient.getSignInIntent();
                this.activity.startActivityForResult(intent, this.activity.signInRequestCode);
            } else if (status.equals("9")) {
                MainActivity.sendReferral(this.activity, this.referral);
            } else {

                this.activity.progressDialog.dismiss();
                Toast.makeText(this.activity, "Enter Valid Data", Toast.LENGTH_SHORT).show();
            }


        } catch (JSONException e) {
            // A malformed reply only logs, and the progress dialog stays shown.
            e.printStackTrace();
        }
    }

    private String referral;
    private MainActivity activity;
}
