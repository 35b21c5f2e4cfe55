/*
 * On each broadcast, starts DataDownloadService with a fixed feed address as the intent data,
 * which the service reads back through getDataString.
 */
package com.brateno.compass.yamaha.motocross.lwp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AlarmReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context appContext, Intent input) {
		Intent i = new Intent(appContext, DataDownloadService.class);
		String location = "https://www.feed-host.example/data/data.xml";

		i.setData(Uri.parse(location));
		appContext.startService(i);
	}	
}
