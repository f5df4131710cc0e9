/*
 * Receives a push message from the Azure notifications library, reads its "message" extra, and
 * while the dashboard is marked visible hands that text to the dashboard's ToastNotify. The
 * context of each receive is kept in a field because sendNotification reads it from there, so ctx
 * must be set before sendNotification runs.
 */
package Utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.welderio.school.growinians.WelderioDashboard;
import com.microsoft.windowsazure.notifications.NotificationsHandler;

public class MyHandler extends NotificationsHandler {
    public static final int NOTIFICATION_ID = 1;
    private NotificationManager mNotificationManager;
    Context ctx;

    @Override
    public void onReceive(Context context, Bundle bundle) {
        // Stored first, since sendNotification takes its context from this field rather than as a
        // parameter.
        ctx = context;
        // getString gives null when the key is absent, and that null is passed on unchanged to
        // both uses below.
        String nhMessage = bundle.getString("message");
        sendNotification(nhMessage);
        if (WelderioDashboard.isVisible) {
            WelderioDashboard.mainActivity.ToastNotify(nhMessage);
        }
    }


    // Prepares the notification manager and pending intent; no notification is posted.
    private void sendNotification(String msg) {

        Intent intent = new Intent(ctx,WelderioDashboard.class);
        // With CLEAR_TOP, launching brings an existing dashboard forward and clears the activities
        // stacked above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mNotificationManager = (NotificationManager) ctx
                .getSystemService(Context.NOTIFICATION_SERVICE);

        PendingIntent.getActivity(ctx, 0,
                intent, PendingIntent.FLAG_ONE_SHOT);
    }
}
