package com.lorsalin.luckytime;

import android.content.DialogInterface;

/**
 * OK of the notice that the account waits for the admin: closes the notice and the screen.
 */
final class MainActivity$6$1
        implements DialogInterface.OnClickListener {
    MainActivity$6$1(MainActivity$6 callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.callback.activity.finish();
    }

    private MainActivity$6 callback;
}
