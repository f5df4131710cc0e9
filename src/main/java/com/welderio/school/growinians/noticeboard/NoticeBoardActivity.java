package com.welderio.school.growinians.noticeboard;

import com.welderio.school.growinians.PlainScreenActivity;

/**
 * The "Notice Board" screen, which the first commit names but holds nothing of.
 */
public class NoticeBoardActivity extends PlainScreenActivity {
}
