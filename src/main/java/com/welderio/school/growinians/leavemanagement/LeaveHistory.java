package com.welderio.school.growinians.leavemanagement;

import com.welderio.school.growinians.PlainScreenActivity;

/**
 * The "Leaves" screen: its bar with its title and a way back.
 */
public class LeaveHistory extends PlainScreenActivity {
}
