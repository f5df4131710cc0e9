package com.welderio.school.growinians.attendence;

import com.welderio.school.growinians.PlainScreenActivity;

/**
 * The "Attendance" screen, which the first commit names but holds nothing of.
 */
public class AdminAttendceActivity extends PlainScreenActivity {
}
