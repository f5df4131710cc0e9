package com.welderio.school.growinians.feedback;

/**
 * A feedback message that a parent sent: to whom ("School" or "App") and the day.
 */
public class FeedbackBean {

    private String Message;
    private String SentTo;
    private String Date;

    public String getMessage() {
        return Message;
    }

    public String getSentTo() {
        return SentTo;
    }

    public String getDate() {
        return Date;
    }
}
