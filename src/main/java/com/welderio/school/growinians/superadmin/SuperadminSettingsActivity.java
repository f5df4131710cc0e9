package com.welderio.school.growinians.superadmin;

import com.welderio.school.growinians.PlainScreenActivity;

/**
 * The "Settings" screen, which the first commit names but holds nothing of.
 */
public class SuperadminSettingsActivity extends PlainScreenActivity {
}
