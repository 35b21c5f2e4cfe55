/*
 * Click listener that asks the welcome screen to start choosing this live wallpaper.
 */
package com.brateno.compass.yamaha.motocross.lwp;

import android.view.View;

class WallpaperButtonListener implements View.OnClickListener 
{
	final WelcomeActivity activity;
	
	WallpaperButtonListener(WelcomeActivity activity)
	{
		this.activity = activity;
	}
	
	
	@Override
	public void onClick(View v)
	{
		activity.selectLiveWallpaper();
		
	}

}
