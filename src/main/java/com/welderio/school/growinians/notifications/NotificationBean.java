package com.welderio.school.growinians.notifications;

/**
 * One notification or voice message sent on a day: its text and the day ("yyyy-MM-dd").
 */
public class NotificationBean {

    private String Message;
    private String Date;

    public String getMessage() {
        return Message;
    }

    public String getDate() {
        return Date;
    }
}
