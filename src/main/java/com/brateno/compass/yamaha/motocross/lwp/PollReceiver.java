/*
 * On every broadcast it receives, delegates to PollScheduler.schedule with the receiving context;
 * the intent's action is not checked.
 */
package com.brateno.compass.yamaha.motocross.lwp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brateno.util.PollScheduler;

public class PollReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context appContext, Intent intent) {		
		PollScheduler.schedule(appContext);
	}
}
