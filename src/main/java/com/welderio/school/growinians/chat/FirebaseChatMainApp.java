package com.welderio.school.growinians.chat;

/**
 * Knows whether the chat screen is open, so that a chat push goes to it instead of to a
 * notification.
 */
public class FirebaseChatMainApp {

    private static boolean chatActivityOpen = false;

    public static boolean isChatActivityOpen() {
        return chatActivityOpen;
    }

    public static void setChatActivityOpen(boolean open) {
        chatActivityOpen = open;
    }
}
