package com.welderio.school.growinians.bmi;

import com.welderio.school.growinians.PlainScreenActivity;

/**
 * The "BMI" screen, which the first commit names but holds nothing of.
 */
public class BMIactivity extends PlainScreenActivity {
}
