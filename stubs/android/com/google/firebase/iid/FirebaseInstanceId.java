/*
 * Stand-in for Firebase's FirebaseInstanceId. Firebase push is a Google service that is not rebuilt
 * here: this gives the app a token of its own to store, made once for the process.
 */
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }
}
