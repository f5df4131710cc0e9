package com.welderio.school.growinians.exams;

import com.welderio.school.growinians.PlainScreenActivity;

/**
 * The "Exams" screen, which the first commit names but holds nothing of.
 */
public class AdminExamsactivity extends PlainScreenActivity {
}
