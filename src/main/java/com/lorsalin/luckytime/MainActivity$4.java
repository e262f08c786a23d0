package com.lorsalin.luckytime;

import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;

/**
 * Maps referral-check transport errors to a user message. NetworkError, AuthFailureError and
 * NoConnectionError share one text.
 */
final class MainActivity$4
        implements Response.ErrorListener {
    MainActivity$4(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        String string = null;
        // The first matching instanceof wins, so a subclass listed after its parent type never
        // gets its own message.
        if ((volleyError instanceof NetworkError)) {
            string = "Cannot connect to Internet...Please check your connection!";

        } else if ((volleyError instanceof ServerError)) {
            string = "The server could not be found. Please try again after some time!!";

        } else if ((volleyError instanceof AuthFailureError)) {
            string = "Cannot connect to Internet...Please check your connection!";

        } else if ((volleyError instanceof ParseError)) {
            string = "Parsing error! Please try again after some time!!";

        } else if ((volleyError instanceof NoConnectionError)) {
            string = "Cannot connect to Internet...Please check your connection!";
        } else if ((volleyError instanceof TimeoutError)) {
            string = "Connection TimeOut! Please check your internet connection.";
        }

        // Dismissed on every error, so the user can press the request button again.
        this.activity.progressDialog.dismiss();
        Toast.makeText(this.activity, "" + string, Toast.LENGTH_SHORT).show();

    }

    private MainActivity activity;
}
