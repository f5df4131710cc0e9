package com.welderio.school.growinians.leavemanagement;

import com.welderio.school.growinians.PlainScreenActivity;

/**
 * The "Leaves" screen, which the first commit names but holds nothing of.
 */
public class LeaveHistory extends PlainScreenActivity {
}
