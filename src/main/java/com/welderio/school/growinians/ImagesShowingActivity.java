package com.welderio.school.growinians;

/**
 * The "Gallery" screen: its bar with its title and a way back.
 */
public class ImagesShowingActivity extends PlainScreenActivity {
}
