package com.welderio.school.growinians.chat;

import com.welderio.school.growinians.PlainScreenActivity;

/**
 * The "Live Chat" screen, which the first commit names but holds nothing of.
 */
public class ChatUserSelection extends PlainScreenActivity {
}
