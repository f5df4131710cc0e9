package com.welderio.school.growinians.noticeboard;

import com.welderio.school.growinians.PlainScreenActivity;

/**
 * The "Notice Board" screen: its bar with its title and a way back.
 */
public class NoticeBoardActivity extends PlainScreenActivity {
}
