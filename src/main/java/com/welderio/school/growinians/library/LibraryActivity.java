package com.welderio.school.growinians.library;

import com.welderio.school.growinians.PlainScreenActivity;

/**
 * The "Library" screen, which the first commit names but holds nothing of.
 */
public class LibraryActivity extends PlainScreenActivity {
}
