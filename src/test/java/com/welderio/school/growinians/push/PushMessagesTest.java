/*
 * Tests how pushed messages become notifications and screens. Hub messages are broadcast as the
 * push receiver gets them; the test waits for notification id 1, checks its text and icon, and
 * opens its content intent to see which screen each category leads to. Chat messages are sent to
 * MyFirebaseMessagingService as intents. They either post notification id 0 or, while the chat
 * screen is flagged as open, go out as a PushNotificationEvent on the default EventBus. A message
 * that names a category is not treated as a chat message.
 */
package com.welderio.school.growinians.push;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.welderio.school.growinians.AppController;
import com.welderio.school.growinians.LoginActivity;
import com.welderio.school.growinians.WelderioDashboard;
import com.welderio.school.growinians.attendence.StuendtAttendenceActivity;
import com.welderio.school.growinians.chat.ChatActivity;
import com.welderio.school.growinians.chat.FirebaseChatMainApp;
import com.welderio.school.growinians.chat.PushNotificationEvent;
import com.welderio.school.growinians.firebase.MyFirebaseMessagingService;
import com.welderio.school.growinians.homework.HomeWorkActivity;
import com.welderio.school.growinians.noticeboard.NoticeBoardActivity;
import com.welderio.school.growinians.notifications.NotificationActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotification;

import java.util.ArrayList;
import java.util.List;

import Utils.Urls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class PushMessagesTest extends PushAreaTest {

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** A hub message, as the push receiver gets it, and the notification it leads to. */
    private static Notification hubMessage(String category, String... more) throws Exception {
        // Cancelling first ensures the notification found next under id 1 is the one this message
        // produced.
        notifications().cancelAll();
        JSONObject message = new JSONObject().put("icon", Urls.ImageUrl + "/Photos/student101.png")
                .put("title", "Class 5A").put("body", "Bring%n your books").put("category", category);
        // Extra fields come in key and value pairs; an odd count throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < more.length; i += 2) {
            message.put(more[i], more[i + 1]);
        }
        Context app = RuntimeEnvironment.getApplication();
        // Sends the push receive action, limited to the app's own package, with the JSON in the
        // message extra.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName())
                .setPackage(app.getPackageName()).putExtra("message", message.toString()));
        waitUntil(() -> shadowOf(notifications()).getNotification(1) != null);
        return shadowOf(notifications()).getNotification(1);
    }

    /** Taps the notification: the screen it opens. */
    private static Activity tap(Notification notification, Class<? extends Activity> screen) {
        // The pending intent's saved intent must target the expected screen before that screen is
        // opened and its requests are answered.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Activity opened = open(intent);
        waitForReplies();
        return opened;
    }

    @Test
    public void eachCategoryOfAHubMessageOpensItsScreen() throws Exception {
        // Logging in first gives the app a session, which the taps below need to reach screens
        // other than login.
        dashboard("900000000001", "parent123");

        Notification homework = hubMessage("HOMEWORK");
        ShadowNotification shown = shadowOf(homework);
        // The notification title is not the message's title, which is shown in the big text
        // together with the body instead.
        assertEquals("Sunrise School", shown.getContentTitle());
        assertEquals("Class 5A\nBring your books", shown.getBigText());
        assertNotNull("large icon fetched from the server", homework.getLargeIcon());
        tap(homework, HomeWorkActivity.class);
        tap(hubMessage("ATTENDANCE"), StuendtAttendenceActivity.class);
        tap(hubMessage("NOTICE"), NoticeBoardActivity.class);
        // EVENTS messages open the dashboard.
        tap(hubMessage("EVENTS"), WelderioDashboard.class);
        assertEquals("notifications", tap(hubMessage("GROUPS"), NotificationActivity.class).getIntent().getStringExtra("from"));
        // A VOICE message with a sound field shows a fixed voice-message text and opens the
        // notifications screen marked Voice.
        Notification voice = hubMessage("VOICE", "sound", "alarm");
        assertEquals("You Have New Voice Message", shadowOf(voice).getContentText());
        assertEquals("Voice", tap(voice, NotificationActivity.class).getIntent().getStringExtra("from"));

        // After logout, the same homework message leads to the login screen.
        AppController.getInstance().getSessionManager().logoutUser();
        tap(hubMessage("HOMEWORK"), LoginActivity.class);
    }

    /**
     * Subscriber that stands in for an open chat screen, collecting every event posted to it.
     */
    public static class ChatScreen {
        final List<PushNotificationEvent> events = new ArrayList<>();

        @Subscribe
        public void onEvent(PushNotificationEvent event) {
            events.add(event);
        }
    }

    /**
     * Builds the data extras of a chat push and runs them through the messaging service's start
     * command, as a delivered message would.
     */
    private static void chatMessage(String... more) {
        Intent intent = new Intent().putExtra("from", "chat").putExtra("title", "Ravi Kumar").putExtra("text", "Is the bus late?")
                .putExtra("username", "Ravi Kumar").putExtra("uid", "uid-1").putExtra("fcm_token", "token-1")
                .putExtra("receivername", "Sunita Rao").putExtra("receiverphoto", "/Photos/employee201.png");
        for (int i = 0; i < more.length; i += 2) {
            intent.putExtra(more[i], more[i + 1]);
        }
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void aChatMessageShowsItsNotificationOrGoesToTheOpenChat() {
        chatMessage();
        // Chat messages post their notification under id 0.
        Notification notification = shadowOf(notifications()).getNotification(0);
        assertEquals("Sunita Rao", shadowOf(notification).getContentTitle());
        assertEquals("Is the bus late?", shadowOf(notification).getContentText());
        // Tapping opens the chat with the sender as receiver, along with the sender's uid and
        // token and the receiver's name and photo.
        Intent chat = tap(notification, ChatActivity.class).getIntent();
        assertEquals("Ravi Kumar", chat.getStringExtra("receiver"));
        assertEquals("uid-1", chat.getStringExtra("receiver_uid"));
        assertEquals("token-1", chat.getStringExtra("firebaseToken"));
        assertEquals("Sunita Rao", chat.getStringExtra("username"));
        assertEquals("/Photos/employee201.png", chat.getStringExtra("photo"));

        // a hub message's data (it names a category) is not a chat message
        notifications().cancelAll();
        chatMessage("category", "HOMEWORK");
        assertNull(shadowOf(notifications()).getNotification(0));

        // While the chat screen is flagged open, the message goes to subscribers instead of the
        // notification tray.
        ChatScreen screen = new ChatScreen();
        EventBus.getDefault().register(screen);
        FirebaseChatMainApp.setChatActivityOpen(true);
        try {
            chatMessage();
        } finally {
            FirebaseChatMainApp.setChatActivityOpen(false);
            EventBus.getDefault().unregister(screen);
        }
        assertNull(shadowOf(notifications()).getNotification(0));
        // Exactly one event is posted, carrying the message text, uid and token.
        assertEquals(1, screen.events.size());
        PushNotificationEvent event = screen.events.get(0);
        assertEquals("Is the bus late?", event.getMessage());
        assertEquals("uid-1", event.getUid());
        assertEquals("token-1", event.getFcmToken());
    }
}
