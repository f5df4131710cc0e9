package com.google.firebase.iid;

import java.util.UUID;

/**
 * Stand-in for Firebase instance ids: a token made on this machine, the same for the life of the
 * process until it is refreshed.
 */
public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private String token;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized String getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        return token;
    }

    /** Makes a new token, as Firebase does when the old one is no longer valid. */
    public synchronized void refresh() {
        token = null;
    }
}
