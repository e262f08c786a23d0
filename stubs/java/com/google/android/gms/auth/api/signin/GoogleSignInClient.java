// Stand-in for Google sign-in's client (sign-in services are not rebuilt): its intent asks the
// device's account picker for an account.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {
    public Intent getSignInIntent() {
        return new Intent(GoogleSignIn.ACTION_SIGN_IN);
    }
}
