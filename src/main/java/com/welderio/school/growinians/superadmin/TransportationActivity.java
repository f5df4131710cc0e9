package com.welderio.school.growinians.superadmin;

import com.welderio.school.growinians.PlainScreenActivity;

/**
 * The "Transportation" screen: its bar with its title and a way back.
 */
public class TransportationActivity extends PlainScreenActivity {
}
