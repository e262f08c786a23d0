// Stand-in for Google sign-in's account (sign-in services are not rebuilt): read from the picker's extras.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Bundle;

public class GoogleSignInAccount {
    private final Bundle extras;

    GoogleSignInAccount(Bundle extras) {
        this.extras = extras;
    }

    public String getDisplayName() {
        return extras.getString("displayName");
    }

    public String getGivenName() {
        return extras.getString("givenName");
    }

    public String getFamilyName() {
        return extras.getString("familyName");
    }

    public String getEmail() {
        return extras.getString("email");
    }

    public String getId() {
        return extras.getString("id");
    }

    public Uri getPhotoUrl() {
        String photoUrl = extras.getString("photoUrl");
        return photoUrl == null ? null : Uri.parse(photoUrl);
    }
}
