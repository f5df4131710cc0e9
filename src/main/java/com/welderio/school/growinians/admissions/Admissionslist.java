package com.welderio.school.growinians.admissions;

import com.welderio.school.growinians.PlainScreenActivity;

/**
 * The "Admissions" screen, which the first commit names but holds nothing of.
 */
public class Admissionslist extends PlainScreenActivity {
}
