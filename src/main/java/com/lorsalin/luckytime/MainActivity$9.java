package com.lorsalin.luckytime;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * Ad-settings error handler. It gives one generic message for every error type.
 */
final class MainActivity$9
        implements Response.ErrorListener {
    MainActivity$9(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Dismissed first so the user can press the request button again.
        this.activity.progressDialog.dismiss();
        Toast.makeText(this.activity, "Try Again...", Toast.LENGTH_SHORT).show();
    }

    private MainActivity activity;
}
