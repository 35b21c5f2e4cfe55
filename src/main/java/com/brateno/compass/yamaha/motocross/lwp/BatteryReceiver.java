/*
 * Forwards battery-changed broadcasts into the wallpaper service. Each broadcast stores the
 * temperature, level and scale in the service's shared fields, then passes the derived percentage
 * and temperature to the compass once the compass exists.
 */
package com.brateno.compass.yamaha.motocross.lwp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

class BatteryReceiver extends BroadcastReceiver 
{
	final CompassWallpaperService service;
	
	BatteryReceiver(CompassWallpaperService service)
	{
		this.service = service;
	}
	
	@Override
	public void onReceive(Context context, Intent intent)
	{
		try
		{
			if(intent!=null)
			{
				// The extra is in tenths of a degree Celsius, so a reading of 315 becomes 31.5f.
				service.temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0f;
				// A missing level or scale falls back to -1, and getBatteryPercent divides the
				// level by the scale.
				this.service.batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL,-1);
        		this.service.batteryScale = intent.getIntExtra(BatteryManager.EXTRA_SCALE,-1);
        		if(service.compass!=null)
        		{
        			service.compass.setBatteryLevel(service.getBatteryPercent(), service.temperature);
        		}
			}
		}
		catch (Exception e)
		{
		}
	}
}
