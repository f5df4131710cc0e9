package com.welderio.school.growinians.permissionslip;

import com.welderio.school.growinians.PlainScreenActivity;

/**
 * The "Image" screen, which the first commit names but holds nothing of.
 */
public class ImageViewActivity extends PlainScreenActivity {
}
