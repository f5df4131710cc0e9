/*
 * Carries one message's title, text, sender name, uid and FCM token. All five are set once in the
 * constructor, only read afterwards, and never checked for null.
 */
package com.welderio.school.growinians.chat;

/**
 * A chat message that arrived while the chat screen was open, posted on the EventBus.
 */
public class PushNotificationEvent {

    private final String title;
    private final String message;
    private final String username;
    private final String uid;
    private final String fcmToken;

    /**
     * All five parameters are Strings, so swapping two still compiles but mislabels the values.
     */
    public PushNotificationEvent(String title, String message, String username, String uid, String fcmToken) {
        this.title = title;
        this.message = message;
        this.username = username;
        this.uid = uid;
        this.fcmToken = fcmToken;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getUsername() {
        return username;
    }

    public String getUid() {
        return uid;
    }

    public String getFcmToken() {
        return fcmToken;
    }
}
