package com.welderio.school.growinians.superadmin;

import com.welderio.school.growinians.PlainScreenActivity;

/**
 * The "Expenditure" screen, which the first commit names but holds nothing of.
 */
public class ExpenditureActivity extends PlainScreenActivity {
}
