package com.welderio.school.growinians.superadmin;

import com.welderio.school.growinians.PlainScreenActivity;

/**
 * The "Students and Employees Attendance" screen, which the first commit names but holds nothing of.
 */
public class StudentAndEmployeesActivity extends PlainScreenActivity {
}
