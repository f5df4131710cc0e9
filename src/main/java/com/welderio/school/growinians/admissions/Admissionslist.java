package com.welderio.school.growinians.admissions;

import com.welderio.school.growinians.PlainScreenActivity;

/**
 * The "Admissions" screen: its bar with its title and a way back.
 */
public class Admissionslist extends PlainScreenActivity {
}
