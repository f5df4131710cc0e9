package com.welderio.school.growinians.reports;

import com.welderio.school.growinians.PlainScreenActivity;

/**
 * The "Reports" screen: its bar with its title and a way back.
 */
public class ParentCharts extends PlainScreenActivity {
}
