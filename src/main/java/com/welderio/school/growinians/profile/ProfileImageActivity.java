package com.welderio.school.growinians.profile;

import com.welderio.school.growinians.PlainScreenActivity;

/**
 * The "Profile Photo" screen, which the first commit names but holds nothing of.
 */
public class ProfileImageActivity extends PlainScreenActivity {
}
