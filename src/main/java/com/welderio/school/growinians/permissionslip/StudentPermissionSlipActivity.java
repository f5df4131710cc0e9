package com.welderio.school.growinians.permissionslip;

import com.welderio.school.growinians.PlainScreenActivity;

/**
 * The "Permission Slip" screen, which the first commit names but holds nothing of.
 */
public class StudentPermissionSlipActivity extends PlainScreenActivity {
}
