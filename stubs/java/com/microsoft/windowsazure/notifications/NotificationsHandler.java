package com.microsoft.windowsazure.notifications;

import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the Azure notifications handler (not served): told of each push message.
 */
public class NotificationsHandler {

    public void onReceive(Context context, Bundle bundle) {
    }
}
