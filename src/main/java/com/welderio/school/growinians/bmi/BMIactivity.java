package com.welderio.school.growinians.bmi;

import com.welderio.school.growinians.PlainScreenActivity;

/**
 * The "BMI" screen: its bar with its title and a way back.
 */
public class BMIactivity extends PlainScreenActivity {
}
