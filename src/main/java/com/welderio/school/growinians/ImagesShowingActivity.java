package com.welderio.school.growinians;

/**
 * The "Gallery" screen, which the first commit names but holds nothing of.
 */
public class ImagesShowingActivity extends PlainScreenActivity {
}
