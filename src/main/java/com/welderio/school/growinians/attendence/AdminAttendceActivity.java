package com.welderio.school.growinians.attendence;

import com.welderio.school.growinians.PlainScreenActivity;

/**
 * The "Attendance" screen: its bar with its title and a way back.
 */
public class AdminAttendceActivity extends PlainScreenActivity {
}
