/*
 * Checks the parent's feedback screen: a message sent to the app appears as a new row and is
 * stored, and a blank message is refused. feedbackOf waits for the list to reach a given row
 * count, which is how each test knows the server's answer has been shown.
 */
package com.welderio.school.growinians.events;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welderio.school.growinians.R;
import com.welderio.school.growinians.feedback.SendfeedBackActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class FeedbackTest extends EventsAreaTest {

    private static RecyclerView feedbackOf(SendfeedBackActivity screen, int count) {
        RecyclerView list = screen.findViewById(R.id.listfeedback);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    @Test
    public void parentSendsFeedbackToTheApp() {
        login("900000000001", "parent123");
        SendfeedBackActivity screen = open(SendfeedBackActivity.class);
        feedbackOf(screen, 1);
        type(screen, R.id.editmessage, "Please add a dark theme");
        // The counter counts every character typed: "Please add a dark theme" is 6+1+3+1+1+1+4+1+5
        // = 23.
        assertEquals("Total Characters 23", text(screen.getWindow().getDecorView(), R.id.txtMessageCount));
        click(screen, R.id.rbappid);
        click(screen, R.id.send);
        RecyclerView list = feedbackOf(screen, 2);
        assertEquals("Feedback Sent Successfully", toast());
        assertEquals("", text(screen.getWindow().getDecorView(), R.id.editmessage));
        // The sent message is the second feedback row, id "2", addressed to the app from parent 1,
        // and the text box is cleared after sending.
        JsonObject sent = stored("feedback", "FeedbackID", "2");
        assertEquals("Please add a dark theme", sent.get("Message").getAsString());
        assertEquals("App", sent.get("SentTo").getAsString());
        assertEquals("1", sent.get("ParentID").getAsString());
        assertEquals("Please add a dark theme", text(row(list, 1), R.id.txtFeedbackMessage));
    }

    @Test
    public void emptyFeedbackIsNotSent() {
        login("900000000001", "parent123");
        SendfeedBackActivity screen = open(SendfeedBackActivity.class);
        // Three spaces count as empty: the screen refuses them and the table keeps its single row.
        type(screen, R.id.editmessage, "   ");
        click(screen, R.id.send);
        assertEquals("Please Enter Message", toast());
        assertEquals(1, server.table("feedback").size());
    }
}
