package com.welderio.school.growinians.superadmin;

import com.welderio.school.growinians.PlainScreenActivity;

/**
 * The "Income" screen: its bar with its title and a way back.
 */
public class IncomeActivity extends PlainScreenActivity {
}
