package com.welderio.school.growinians.tracking;

import com.welderio.school.growinians.PlainScreenActivity;

/**
 * The "Tracking" screen, which the first commit names but holds nothing of.
 */
public class TrackingActivity extends PlainScreenActivity {
}
