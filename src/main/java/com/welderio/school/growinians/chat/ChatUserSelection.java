package com.welderio.school.growinians.chat;

import com.welderio.school.growinians.PlainScreenActivity;

/**
 * The "Live Chat" screen: its bar with its title and a way back.
 */
public class ChatUserSelection extends PlainScreenActivity {
}
