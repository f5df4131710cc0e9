/*
 * Receives Firebase Cloud Messaging data messages and sends each chat message one of two ways.
 * When the chat screen is open, the fields go to it as a PushNotificationEvent on the default
 * EventBus. Otherwise sendNotification shows a system notification that opens ChatActivity with
 * the sender's details as extras. While the chat screen is closed, payloads that carry a category
 * key are ignored here. Messages without a data payload are only logged, and any exception is
 * caught and logged so that it never leaves the callback.
 */
package com.welderio.school.growinians.firebase;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.welderio.school.growinians.R;
import com.welderio.school.growinians.chat.ChatActivity;
import com.welderio.school.growinians.chat.FirebaseChatMainApp;
import com.welderio.school.growinians.chat.PushNotificationEvent;

import org.greenrobot.eventbus.EventBus;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            Log.d(TAG, "From: " + remoteMessage.getFrom());
            // Check if message contains a data payload.

            if (remoteMessage.getData().size() > 0) {
                Log.d(TAG, "Message data payload: " + remoteMessage.getData());
                // A missing key gives null, and that null is passed on unchanged into the intent
                // extras or the event.
                String title = remoteMessage.getData().get("title");
                String text = remoteMessage.getData().get("text");
                String sender = remoteMessage.getData().get("username");
                String sender_uid = remoteMessage.getData().get("uid");
                String firebasetoken = remoteMessage.getData().get("fcm_token");
                String recievername = remoteMessage.getData().get("receivername");
                String recieverphoto = remoteMessage.getData().get("receiverphoto");
                // FirebaseChatMainApp reports whether the chat screen is showing; a system
                // notification is needed only when it is not.
                if (!FirebaseChatMainApp.isChatActivityOpen()) {
                    // A payload with a "category" key is a hub message, not a chat message.
                    if(!remoteMessage.getData().containsKey("category")){
                        sendNotification(title, text, sender, sender_uid, firebasetoken, recievername, recieverphoto);
                    }

                }
                else {
                    // Only the title, text, sender name, uid and token reach the open chat; the
                    // receiver name and photo are not passed.
                    EventBus.getDefault().post(new PushNotificationEvent(title, text, sender, sender_uid, firebasetoken));
                }

            }
        }
        catch (Exception e) {
            Log.e("", ""+e.toString());
        }



    }

    /**
     * The message's sender becomes the receiver in ChatActivity, and the notification title is the
     * receivername field rather than the title key.
     */
    private void sendNotification(String title, String body, String user, String uid, String firebasetoken, String recievername, String recieverphoto) {
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("receiver", user);
        intent.putExtra("receiver_uid", uid);
        intent.putExtra("firebaseToken", firebasetoken);
        intent.putExtra("username", recievername);
        intent.putExtra("photo", recieverphoto);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_ONE_SHOT means the intent can fire only once, and with
        // FLAG_UPDATE_CURRENT a later notification replaces the earlier pending intent's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.chat_icon_black)
                .setContentTitle(recievername)
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Every chat notification uses id 0, so a new one replaces the one still showing instead
        // of stacking beside it.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }
}
