package com.welderio.school.growinians.feedback;

import com.welderio.school.growinians.PlainScreenActivity;

/**
 * The "Feedback" screen: its bar with its title and a way back.
 */
public class FeedBackActivity extends PlainScreenActivity {
}
