/*
 * Registers this device with an Azure notification hub on the IntentService worker thread, using
 * the current FCM token and tags taken from the logged-in user. A parent is tagged with the IDs in
 * Urls.studentsIDs, and any other user with the employee id from AppController. The registration
 * id and the token used are stored in default shared preferences. A new registration happens only
 * when no id is stored or the stored token differs from the current one. Whatever regID holds at
 * the end, possibly null, is then passed to Global.saveDeviceID.
 */
package com.welderio.school.growinians.firebase;

import ServiceCalls.Global;

import Utils.Urls;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.welderio.school.growinians.AppController;
import com.microsoft.windowsazure.messaging.NotificationHub;
import com.microsoft.windowsazure.messaging.Registration;

import java.util.ArrayList;

public class RegistrationIntentService extends IntentService {

	private static final String TAG = "RegIntentService";
	private NotificationHub hub;
	ArrayList<String> stdList = new ArrayList<>();

	public RegistrationIntentService() {
		super(TAG);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		String regID = null;
		String msg = "";
		String token = null;
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		try {
			// Makes sure the default Firebase app exists before the instance id is asked for a
			// token.
			FirebaseApp.initializeApp(this);
			token = FirebaseInstanceId.getInstance().getToken();
			// Tags that differ from the last registered ones (another user, or a parent's children
			// known only now) clear the stored id, so that the hub gets the new tags.
			String tags = AppController.getInstance().getUserType().equals("Parent") ? Urls.studentsIDs.toString() : AppController.getInstance().getEmpId();
			// Example: if studentsIDs goes from holding 12 to holding 12 and 15, its string form
			// changes and no longer matches the stored tags, so the stored id is removed and the
			// parent branch registers again.
			if (!tags.equals(sharedPreferences.getString("registeredTags", null))) {
				sharedPreferences.edit().remove("registrationID").putString("registeredTags", tags).apply();
			}
			if (AppController.getInstance().getUserType().equals("Parent")) {
				// Parents register with the IDs of their students as tags.
				regID = sharedPreferences.getString("registrationID", null);
				// Registers only when no id is stored yet (or the tags changed), or when the stored
				// FCM token differs from the current one.
				if (regID == null) {
					NotificationHub hub = new NotificationHub(NotificationSettings.HubName,
							NotificationSettings.HubListenConnectionString, this);

					// Copies the IDs into a String array, the varargs form that register takes for
					// tags.
					String[] studentIds = new String[Urls.studentsIDs.size()];
					for (int j = 0; j < Urls.studentsIDs.size(); j++) {
						studentIds[j] = Urls.studentsIDs.get(j);
					}

					Registration registration = hub.register(token, studentIds);

					regID = registration.getRegistrationId();

					msg = "New NH Registration Successfully - RegId : " + regID;

					// Storing both the id and the token lets a later run skip registration while
					// the token stays the same.
					sharedPreferences.edit().putString("registrationID", regID).apply();
					sharedPreferences.edit().putString("FCMtoken", token).apply();
				} else {
					if (!sharedPreferences.getString("FCMtoken", "").equals(token)) {
						//regenerate id
						NotificationHub hub = new NotificationHub(NotificationSettings.HubName,
								NotificationSettings.HubListenConnectionString, this);

						String[] studentIds = new String[Urls.studentsIDs.size()];
						for (int j = 0; j < Urls.studentsIDs.size(); j++) {
							studentIds[j] = Urls.studentsIDs.get(j);
						}

						Registration registration = hub.register(token, studentIds);

						regID = registration.getRegistrationId();

						msg = "New NH Registration Successfully - RegId : " + regID;

						sharedPreferences.edit().putString("registrationID", regID).apply();
						sharedPreferences.edit().putString("FCMtoken", token).apply();
					} else {
						msg = "Previously Registered Successfully - RegId : " + regID;
					}
				}

			} else {
				regID = sharedPreferences.getString("registrationID", null);
				if (regID == null) {
					NotificationHub hub = new NotificationHub(NotificationSettings.HubName,
							NotificationSettings.HubListenConnectionString, this);

					// Non-parent users get a single tag, their employee id.
					Registration registration = hub.register(token, AppController.getInstance().getEmpId());

					regID = registration.getRegistrationId();

					msg = "New NH Registration Successfully - RegId : " + regID;

					sharedPreferences.edit().putString("registrationID", regID).apply();
					sharedPreferences.edit().putString("FCMtoken", token).apply();
				} else {

					if (!sharedPreferences.getString("FCMtoken", "").equals(token)) {
						NotificationHub hub = new NotificationHub(NotificationSettings.HubName,
								NotificationSettings.HubListenConnectionString, this);
						String employeeID = AppController.getInstance().getEmpId();
						Log.e("EMpID", "" + employeeID);
						Registration registration = hub.register(token, employeeID);
						regID = registration.getRegistrationId();
						msg = "New NH Registration Successfully - RegId : " + regID;

						sharedPreferences.edit().putString("registrationID", regID).apply();
						sharedPreferences.edit().putString("FCMtoken", token).apply();
					} else {
						msg = "Previously Registered Successfully - RegId : " + regID;
					}
				}

			}
		} catch (Exception e) {
			// After a failure, regID keeps the value it had at that point: null, or the stored id
			// if it had already been read.
			Log.e("regidexception", "" + e.toString());
		}
		try {
			// Kept in its own try so that the device id is still saved, possibly as null, after a
			// registration error.
			Global.saveDeviceID(this, regID );
		} catch (Exception e) {
			Log.e("deviceidexception", "" + e.toString());
		}
	}
}
