package com.lorsalin.luckytime;

import android.widget.Toast;

import unnamed.AuthFailure;
import unnamed.NetworkFailure;
import unnamed.NoConnectionFailure;
import unnamed.ParseFailure;
import unnamed.RequestError;
import unnamed.ResponseCallbacks;
import unnamed.ServerFailure;
import unnamed.TimeoutFailure;

/**
 * Maps referral-check transport errors to a user message. NetworkFailure, AuthFailure and
 * NoConnectionFailure share one text.
 */
final class MainActivity$4
        implements ResponseCallbacks.ErrorListener {
    MainActivity$4(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(RequestError volleyError) {
        String string = null;
        // The first matching instanceof wins, so a subclass listed after its parent type never
        // gets its own message.
        if ((volleyError instanceof NetworkFailure)) {
            string = "Cannot connect to Internet...Please check your connection!";

        } else if ((volleyError instanceof ServerFailure)) {
            string = "The server could not be found. Please try again after some time!!";

        } else if ((volleyError instanceof AuthFailure)) {
            string = "Cannot connect to Internet...Please check your connection!";

        } else if ((volleyError instanceof ParseFailure)) {
            string = "Parsing error! Please try again after some time!!";

        } else if ((volleyError instanceof NoConnectionFailure)) {
            string = "Cannot connect to Internet...Please check your connection!";
        } else if ((volleyError instanceof TimeoutFailure)) {
            string = "Connection TimeOut! Please check your internet connection.";
        }

        // Dismissed on every error, so the user can press the request button again.
        this.activity.progressDialog.dismiss();
        Toast.makeText(this.activity, "" + string, Toast.LENGTH_SHORT).show();

    }

    private MainActivity activity;
}
