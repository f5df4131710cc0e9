/*
 * Checks the launch path from the splash screen. When online, it reaches the login screen with its
 * fields visible; when offline, it first sends the user to the system settings and carries on once
 * a network is back.
 */
package com.welderio.school.growinians.core;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;

import com.welderio.school.growinians.AppController;
import com.welderio.school.growinians.AppTest;
import com.welderio.school.growinians.LoginActivity;
import com.welderio.school.growinians.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppStartTest extends AppTest {

    @Test
    public void startsThroughTheSplashToTheLoginScreen() {
        assertTrue(AppController.getInstance() != null);
        // launch taps through the splash's update dialog and opens whatever screen the splash
        // starts.
        Activity screen = launch();
        assertTrue(screen instanceof LoginActivity);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.input_username).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.input_password).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_sigin).getVisibility());
    }

    @Test
    public void offlineTheSplashOpensSettingsAndGoesOnOnceBackOnline() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored after the offline part.
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The offline dialog's yes button is expected to start the settings screen for a result,
        // not as a plain start.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtyes).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_SETTINGS, settings.intent.getAction());

        shadowOf(network).setActiveNetworkInfo(online);
        // Coming back with RESULT_CANCELED still makes the splash check the network again, which
        // now reports online.
        shadowOf(splash).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog1) != null);
        Dialog update = ShadowDialog.getLatestDialog();
        update.findViewById(R.id.btn_dialog1).performClick();
        // Lets the splash's delay pass so that it starts the next screen.
        runFor(2000);
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }
}
