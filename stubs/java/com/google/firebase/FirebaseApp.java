package com.google.firebase;

import android.content.Context;

/**
 * Stand-in for Firebase (the served versions need androidx): the app's one Firebase instance.
 */
public class FirebaseApp {

    private static FirebaseApp instance;

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}
