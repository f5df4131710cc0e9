/*
 * Holds the notification hub name, its listen connection string and the Firebase sender id;
 * RegistrationIntentService reads the first two.
 */
package com.welderio.school.growinians.firebase;

public class NotificationSettings {
	// Azure Notification - Connection Keys
	public static String HubName = "YOUR_HUB_NAME";
	public static String HubListenConnectionString = "Endpoint=sb://notifications.example/;SharedAccessKeyName=DefaultListenSharedAccessSignature;SharedAccessKey=YOUR_SHARED_ACCESS_KEY";

	// Firebase - Sender ID
	public static String SenderId = "YOUR_SENDER_ID";
}
