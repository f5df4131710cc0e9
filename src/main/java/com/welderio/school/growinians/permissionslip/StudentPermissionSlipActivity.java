package com.welderio.school.growinians.permissionslip;

import com.welderio.school.growinians.PlainScreenActivity;

/**
 * The "Permission Slip" screen: its bar with its title and a way back.
 */
public class StudentPermissionSlipActivity extends PlainScreenActivity {
}
