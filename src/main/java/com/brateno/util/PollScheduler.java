/*
 * Arms one inexact repeating alarm on elapsed real time that broadcasts to AlarmReceiver every
 * half day, with the first firing half a day from now.
 */
package com.brateno.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.brateno.compass.yamaha.motocross.lwp.AlarmReceiver;

/**
 * Schedules the feed polling.
 */
public class PollScheduler {
	/**
	 * Sets a repeating alarm that broadcasts to AlarmReceiver; it replaces any alarm set earlier,
	 * since the pending intent is the same.
	 */
	public static void schedule(Context context) {
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(context, AlarmReceiver.class);
		// Request code 0 and an equal explicit intent give back the same pending intent on every
		// call, and FLAG_UPDATE_CURRENT keeps it while refreshing its extras.
		PendingIntent operation = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		// ELAPSED_REALTIME does not wake the device, so a firing that falls in sleep waits for the
		// next wake, and the inexact variant lets the system batch it.
		alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_HALF_DAY,
				AlarmManager.INTERVAL_HALF_DAY, operation);
	}
}
