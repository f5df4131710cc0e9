package com.welderio.school.growinians.profile;

import com.welderio.school.growinians.PlainScreenActivity;

/**
 * The "Profile Photo" screen: its bar with its title and a way back.
 */
public class ProfileImageActivity extends PlainScreenActivity {
}
