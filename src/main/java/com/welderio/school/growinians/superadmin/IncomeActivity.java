package com.welderio.school.growinians.superadmin;

import com.welderio.school.growinians.PlainScreenActivity;

/**
 * The "Income" screen, which the first commit names but holds nothing of.
 */
public class IncomeActivity extends PlainScreenActivity {
}
