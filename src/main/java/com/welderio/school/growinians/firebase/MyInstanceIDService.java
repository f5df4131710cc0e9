/*
 * Starts RegistrationIntentService whenever Firebase reports a refreshed token, so the hub
 * registration follows the new token.
 */
package com.welderio.school.growinians.firebase;

import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "MyInstanceIDService";

    @Override
    public void onTokenRefresh() {

        startService(new Intent(this, RegistrationIntentService.class));
    }
}
