package com.welderio.school.growinians.superadmin;

import com.welderio.school.growinians.PlainScreenActivity;

/**
 * The "Students and Employees Attendance" screen: its bar with its title and a way back.
 */
public class StudentAndEmployeesActivity extends PlainScreenActivity {
}
