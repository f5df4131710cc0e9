package com.welderio.school.growinians.core;

import android.app.Activity;
import android.view.View;

import com.welderio.school.growinians.AppController;
import com.welderio.school.growinians.AppTest;
import com.welderio.school.growinians.LoginActivity;
import com.welderio.school.growinians.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AppStartTest extends AppTest {

    @Test
    public void startsThroughTheSplashToTheLoginScreen() {
        assertTrue(AppController.getInstance() != null);
        Activity screen = launch();
        assertTrue(screen instanceof LoginActivity);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.input_username).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.input_password).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_sigin).getVisibility());
    }
}
