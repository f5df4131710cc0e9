package com.welderio.school.growinians.library;

import com.welderio.school.growinians.PlainScreenActivity;

/**
 * The "Library" screen: its bar with its title and a way back.
 */
public class LibraryActivity extends PlainScreenActivity {
}
