package com.welderio.school.growinians.superadmin;

import com.welderio.school.growinians.PlainScreenActivity;

/**
 * The "Settings" screen: its bar with its title and a way back.
 */
public class SuperadminSettingsActivity extends PlainScreenActivity {
}
