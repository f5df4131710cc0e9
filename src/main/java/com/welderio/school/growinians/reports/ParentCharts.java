package com.welderio.school.growinians.reports;

import com.welderio.school.growinians.PlainScreenActivity;

/**
 * The "Reports" screen, which the first commit names but holds nothing of.
 */
public class ParentCharts extends PlainScreenActivity {
}
