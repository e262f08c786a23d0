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
 * Registration error handler. Same message mapping as MainActivity$4, but the dialog is dismissed
 * before the message is chosen.
 */
final class MainActivity$7
        implements ResponseCallbacks.ErrorListener {
    MainActivity$7(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(RequestError volleyError) {
        this.activity.progressDialog.dismiss();
        String string = null;
        // The first matching instanceof wins, so the order of these checks decides the message.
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

        Toast.makeText(this.activity, "" + string, Toast.LENGTH_SHORT).show();
    }

    private MainActivity activity;
}
