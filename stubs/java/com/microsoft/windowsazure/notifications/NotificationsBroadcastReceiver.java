package com.microsoft.windowsazure.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for the Azure push receiver (not served): hands each received message's extras to
 * the handler that NotificationsManager was given.
 */
public class NotificationsBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            NotificationsHandler handler = NotificationsManager.getHandler(context);
            if (handler != null) {
                handler.onReceive(context, intent.getExtras());
            }
        } catch (Exception e) {
            Log.e("NotificationsReceiver", e.toString());
        }
    }
}
