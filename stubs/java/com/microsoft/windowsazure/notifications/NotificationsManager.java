package com.microsoft.windowsazure.notifications;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Stand-in for the Azure notifications manager (not served): remembers, in the app's default
 * preferences so that it outlives the process, which handler class NotificationsBroadcastReceiver
 * hands the push messages to.
 */
public class NotificationsManager {

    private static final String HANDLER = "NotificationsManager.handler";

    public static void handleNotifications(Context context, String senderId, Class<? extends NotificationsHandler> handler) {
        prefs(context).edit().putString(HANDLER, handler.getName()).apply();
    }

    static NotificationsHandler getHandler(Context context) throws Exception {
        String handler = prefs(context).getString(HANDLER, null);
        return handler == null ? null : (NotificationsHandler) Class.forName(handler).newInstance();
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }
}
