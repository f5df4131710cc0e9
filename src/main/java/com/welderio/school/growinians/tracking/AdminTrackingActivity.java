package com.welderio.school.growinians.tracking;

import com.welderio.school.growinians.PlainScreenActivity;

/**
 * The "Tracking" screen: its bar with its title and a way back.
 */
public class AdminTrackingActivity extends PlainScreenActivity {
}
