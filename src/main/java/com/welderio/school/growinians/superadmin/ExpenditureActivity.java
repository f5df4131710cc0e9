package com.welderio.school.growinians.superadmin;

import com.welderio.school.growinians.PlainScreenActivity;

/**
 * The "Expenditure" screen: its bar with its title and a way back.
 */
public class ExpenditureActivity extends PlainScreenActivity {
}
