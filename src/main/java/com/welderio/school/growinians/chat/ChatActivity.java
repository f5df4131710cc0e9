package com.welderio.school.growinians.chat;

import com.welderio.school.growinians.PlainScreenActivity;

/**
 * The "Chat" screen, which the first commit names but holds nothing of.
 */
public class ChatActivity extends PlainScreenActivity {
}
