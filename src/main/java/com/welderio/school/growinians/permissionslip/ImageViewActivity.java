package com.welderio.school.growinians.permissionslip;

import com.welderio.school.growinians.PlainScreenActivity;

/**
 * The "Image" screen: its bar with its title and a way back.
 */
public class ImageViewActivity extends PlainScreenActivity {
}
