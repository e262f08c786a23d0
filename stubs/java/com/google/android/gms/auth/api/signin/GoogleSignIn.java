// Stand-in for Google sign-in (sign-in services are not rebuilt). The account picker answers with
// a result intent whose extras "email", "displayName", "givenName", "familyName", "id" and
// "photoUrl" give the account; one without "email" is a cancelled sign-in.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    /**
     * Options are ignored here.
     */
    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra("email") == null) {
            return new Task<>(null, new ApiException("12501: sign-in cancelled"));
        }
        return new Task<>(new GoogleSignInAccount(data.getExtras()), null);
    }
}
