// Stand-in for Firebase's instance ID (Firebase is not served here): one random token for this install.
// After deleteInstanceId, getToken answers null, as while a token is not made yet, and makes a new one.
package com.google.firebase.iid;

import java.io.IOException;
import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        String current = token;
        if (current == null) {
            token = UUID.randomUUID().toString();
        }
        return current;
    }

    public void deleteInstanceId() throws IOException {
        token = null;
    }
}
