/*
 * Handles notification hub pushes: onReceive takes the JSON string stored under the bundle's
 * message key and builds a system notification from it on a background thread. sendNotification
 * parses icon, title, body and category. When a school id is set it picks the screen to open from
 * the category; otherwise it opens the login screen. The large icon is downloaded synchronously by
 * bitmap. The context, title, body and category are kept in fields that each push writes again.
 */
package com.welderio.school.growinians.firebase;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.welderio.school.growinians.AppController;
import com.welderio.school.growinians.WelderioDashboard;
import com.welderio.school.growinians.LoginActivity;
import com.welderio.school.growinians.R;
import com.welderio.school.growinians.attendence.StuendtAttendenceActivity;
import com.welderio.school.growinians.homework.HomeWorkActivity;
import com.welderio.school.growinians.noticeboard.NoticeBoardActivity;
import com.welderio.school.growinians.notifications.NotificationActivity;
import com.microsoft.windowsazure.notifications.NotificationsHandler;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class MyHandler extends NotificationsHandler {

	/**
	 * Every hub notification uses this id, so a new one replaces the one still shown.
	 */
	public static final int NOTIFICATION_ID = 1;
	private NotificationManager mNotificationManager;
	NotificationCompat.Builder builder;
	/**
	 * Set on each onReceive and read by sendNotification on the worker thread to build intents and
	 * reach system services.
	 */
	Context ctx;
	Uri defaultSoundUri;
	Ringtone ringtone;
	String title = "";
	String body = "";
	String category = "";

	@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public void onReceive(Context context, Bundle bundle) {
		ctx = context;
		final String nhMessage = bundle.getString("message");
		Log.e("nhMessage", "" + nhMessage);
		// A bundle without a message string produces no notification.
		if (nhMessage != null) {
			// The large icon is fetched over the network, which the main thread may not do, so the
			// notification is built on a thread of its own.
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						sendNotification(nhMessage);
					} catch (JSONException e) {
						// A missing icon, title, body or category key makes getString throw, as
						// does a missing sound key for VOICE, and the push is then dropped after
						// the stack trace is printed.
						e.printStackTrace();
					}
				}
			}).start();
		}
	}

	@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
	private void sendNotification(String msg) throws JSONException {
		Log.e("jsonString", "" + msg);
		JSONObject jsonObject = new JSONObject(msg);
		String icon = jsonObject.getString("icon");

		title = jsonObject.getString("title");
		// Removes every literal "%n" marker from the body; for example "Exam%ntomorrow" becomes
		// "Examtomorrow".
		body = jsonObject.getString("body").replace("%n", "");
		category = jsonObject.getString("category");


		Log.e("icon", "" + icon);
		Log.e("title", "" + title);
		Log.e("body", "" + body);
		Log.e("category", "" + category);

		Intent intent;

		// When AppController's school id is empty, every category opens LoginActivity instead.
		if (!AppController.getInstance().getSchoolID().equals(""))
		{
			// Categories are matched exactly and case-sensitively; any unknown category opens
			// WelderioDashboard.
			if (category.equals("HOMEWORK")) {
				intent = new Intent(ctx, HomeWorkActivity.class);
			} else if (category.equals("ATTENDANCE")) {
				intent = new Intent(ctx, StuendtAttendenceActivity.class);
			}else if(category.equals("GROUPS")){
				intent = new Intent(ctx,NotificationActivity.class);
				intent.putExtra("from","notifications");
			}else if(category.equals("VOICE")){
				// GROUPS and VOICE both open NotificationActivity and differ only in the value of
				// the from extra.
				intent = new Intent(ctx,NotificationActivity.class);
				intent.putExtra("from","Voice");
			} else if (category.equals("NOTICE")) {
				intent = new Intent(ctx, NoticeBoardActivity.class);
			}
			else {
				intent = new Intent(ctx, WelderioDashboard.class);
			}
		}
		else {
			 intent = new Intent(ctx, LoginActivity.class);
		}


		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		mNotificationManager = (NotificationManager)
				ctx.getSystemService(Context.NOTIFICATION_SERVICE);

		// Request code 0 and FLAG_UPDATE_CURRENT: a later notification overwrites the extras of this
		// pending intent, which fires only once.
		PendingIntent contentIntent = PendingIntent.getActivity(ctx, 0,
				intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
		// Sound

		defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

		NotificationCompat.Builder builder;
		// VOICE pushes show a fixed voice-message text in place of the body and use the default
		// alarm tone as their sound.
		if (category.equals("VOICE")) {
			String sound = jsonObject.getString("sound");
			Uri defaultSoundUri = Uri.parse(sound);
			defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);

			builder = new NotificationCompat.Builder(ctx).setContentTitle("Sunrise School").
					setStyle(new NotificationCompat.BigTextStyle()
							.bigText(title + "\n" + "You Have New Voice Message"))
					.setSound(defaultSoundUri)
					.setAutoCancel(true)
					.setContentText("You Have New Voice Message");

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				builder.setSmallIcon(R.mipmap.welderio_icon);
			} else {
				builder.setSmallIcon(R.mipmap.welderio_icon);
			}
			if (icon != null) {
				// bitmap runs on this worker thread; if the download or decoding fails it returns
				// null, and the notification then has no large icon.
				builder.setLargeIcon(bitmap(icon));
			}

			builder.setContentIntent(contentIntent);

		} else {
			builder = new NotificationCompat.Builder(ctx).setContentTitle("Sunrise School")
					.setStyle(new NotificationCompat.BigTextStyle()
							.bigText(title + "\n" + body))
					.setSound(defaultSoundUri)
					.setAutoCancel(true)
					.setContentText(body);

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				builder.setSmallIcon(R.mipmap.welderio_icon);
			} else {
				builder.setSmallIcon(R.mipmap.welderio_icon);
			}
			if (icon != null) {
				builder.setLargeIcon(bitmap(icon));
			}

			builder.setContentIntent(contentIntent);

		}
		mNotificationManager.notify(NOTIFICATION_ID, builder.build());
	}

	/**
	 * Opens the URL, decodes the stream through an 8192-byte buffer and returns the bitmap. It
	 * returns null on any exception or when the data cannot be decoded.
	 */
	private Bitmap bitmap(String url) {
		URL imageUrl;
		Bitmap bm = null;
		InputStream in = null;
		BufferedInputStream bis = null;
		try {
			imageUrl = new URL(url);
			URLConnection conn = imageUrl.openConnection();
			conn.connect();
			in = conn.getInputStream();
			bis = new BufferedInputStream(in, 8192);
			bm = BitmapFactory.decodeStream(bis);
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			// Both streams are closed whether or not decoding succeeded; errors while closing are
			// only printed.
			if (bis != null) {
				try {
					bis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
				if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return bm;
	}

}
