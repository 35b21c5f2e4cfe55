/*
 * Takes a feed address from each start intent and hands it to a DataDownloadTask, which parses the
 * feed in the background and calls back into isComplete and showIfNew. showIfNew uses
 * checkAndStore to record each item id in a local database, so a given id is acted on only once.
 * Only items whose type equals TYPE_IMAGE, ignoring case, are shown. The notification opens the
 * item's url when tapped and, when an icon bitmap was loaded, also shows that bitmap with the
 * title and text.
 */
package com.brateno.compass.yamaha.motocross.lwp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;

import com.brateno.model.WallpaperItem;
import com.brateno.storage.db.DatabaseHelper;

import java.net.URL;

public class DataDownloadService extends Service {
    private DataDownloadTask downloadTask;
	
	protected void showIfNew(WallpaperItem item, Bitmap iconBitmap) {
		// checkAndStore returns false only for an unseen id and stores it in the same call, so the
		// id is recorded even when its type is not the image type and later feeds with that id are
		// skipped.
		if (!checkAndStore(item.getId())) {
			if (WallpaperItem.TYPE_IMAGE.equalsIgnoreCase(item.getType()))
				showNotification(item, iconBitmap);
		}
	}

	/**
	 * The image url is not required here; the six other fields must all be non-null.
	 */
	public boolean isComplete(WallpaperItem item) {
		return (item.getId() != null && item.getType() != null && item.getTicker() != null
				&& item.getTitle() != null && item.getText() != null && item.getUrl() != null
				);
	}

	/**
	 * Returns true if the id was already stored; otherwise inserts it and returns false. A
	 * database error is logged and rethrown as an Error, which the callers' catch blocks for
	 * Exception do not catch.
	 */
	protected boolean checkAndStore(String id) {
		try {
			// A new helper is created on every call, with database name data.db and version 1.
			DatabaseHelper helper = new DatabaseHelper(this, "data.db", null, 1);
			if (!helper.contains(id)) {
				helper.insert(id);
				return false;
			} else {
				return true;
			}
		} catch (SQLException e) {
			Log.e(toString(), "Error while getting database");
			throw new Error("The end");
		}
	}
	
	protected void showNotification(WallpaperItem item, Bitmap icon) {
		try {
			NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			CharSequence tickerText = item.getTicker();
			long when = System.currentTimeMillis();
			Notification notification = new Notification(R.drawable.ads_icon, tickerText, when);
			
			Context context = getApplicationContext();
			
			CharSequence contentTitle = item.getTitle();
			CharSequence contentText = item.getText();
			Intent notificationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getUrl()));
			// FLAG_CANCEL_CURRENT cancels any matching pending intent that already exists before a
			// new one is made.
			PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
			
			notification.defaults |= Notification.DEFAULT_SOUND;
			notification.flags |= Notification.FLAG_AUTO_CANCEL;

			notification.setLatestEventInfo(context, contentTitle, contentText, contentIntent);
			// Only when an icon is present is the LED set, blinking red 300 ms on and 300 ms off,
			// and the content view altered.
			if (icon != null) {
				notification.ledARGB = Color.RED;
				notification.ledOffMS = 300;
				notification.ledOnMS = 300;
				
				// ids of the platform's notification layout views
				Class<?> androidInternal = Class.forName("com.android.internal.R$id");
				
				// If any of these internal fields is missing, the exception is swallowed below and
				// the notification is never posted.
				int title = androidInternal.getField("title").getInt(androidInternal);
				int text = androidInternal.getField("text").getInt(androidInternal);
				int id = androidInternal.getField("icon").getInt(androidInternal);
				notification.contentView.setImageViewBitmap(id, icon);
				notification.contentView.setTextViewText(title, contentTitle);
				notification.contentView.setTextViewText(text, "\t" + contentText);
			}
			// Reusing the fixed id 1 makes each new notification replace the previous one from
			// this service.
			int NOTIFICATION_ID = 1;
			notificationManager.notify(NOTIFICATION_ID, notification);
		} catch (Exception e) {
			// failures are ignored
		}
	}	
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
    /**
     * Each non-null intent starts a new task on its data string; a missing or malformed url is
     * ignored. After the system restarts a sticky service, the intent may be null and nothing is
     * downloaded.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
    	if (intent != null) {
    		try {
    			URL url = new URL(intent.getDataString());

    			downloadTask = new DataDownloadTask(this);
    			downloadTask.execute(url);
    		} catch (Exception e) {
    			// errors are ignored
    		}
    	}

    	return Service.START_STICKY;
    }
}
