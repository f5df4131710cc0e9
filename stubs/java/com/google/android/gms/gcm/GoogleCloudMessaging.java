package com.google.android.gms.gcm;

/**
 * Stand-in for play-services-gcm (not served); the app only declares a field of this type.
 */
public class GoogleCloudMessaging {
}
