package com.welderio.school.growinians.feedback;

import com.welderio.school.growinians.PlainScreenActivity;

/**
 * The "Feedback" screen, which the first commit names but holds nothing of.
 */
public class FeedBackActivity extends PlainScreenActivity {
}
