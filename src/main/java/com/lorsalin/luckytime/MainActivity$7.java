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
 * Registration error handler. Same message mapping as MainActivity$4, but the dialog is dismissed
 * before the message is chosen.
 */
final class MainActivity$7
        implements Response.ErrorListener {
    MainActivity$7(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        this.activity.progressDialog.dismiss();
        String string = null;
        // The first matching instanceof wins, so the order of these checks decides the message.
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

        Toast.makeText(this.activity, "" + string, Toast.LENGTH_SHORT).show();
    }

    private MainActivity activity;
}
