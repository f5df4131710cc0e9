package com.welderio.school.growinians.exams;

import com.welderio.school.growinians.PlainScreenActivity;

/**
 * The "Exams" screen: its bar with its title and a way back.
 */
public class Examsactivity extends PlainScreenActivity {
}
