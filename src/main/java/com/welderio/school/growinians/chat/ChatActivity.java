package com.welderio.school.growinians.chat;

import com.welderio.school.growinians.PlainScreenActivity;

/**
 * The "Chat" screen: its bar with its title and a way back. While it shows, chat pushes come to
 * it (FirebaseChatMainApp) instead of as notifications.
 */
public class ChatActivity extends PlainScreenActivity {

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseChatMainApp.setChatActivityOpen(true);
    }

    @Override
    protected void onPause() {
        FirebaseChatMainApp.setChatActivityOpen(false);
        super.onPause();
    }
}
