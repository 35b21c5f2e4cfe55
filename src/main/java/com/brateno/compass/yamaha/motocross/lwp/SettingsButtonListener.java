/*
 * Click listener that asks the welcome screen to open the wallpaper settings.
 */
package com.brateno.compass.yamaha.motocross.lwp;

import android.view.View;

class SettingsButtonListener implements View.OnClickListener 
{
	final WelcomeActivity activity;
	
	SettingsButtonListener(WelcomeActivity activity)
	{
		this.activity = activity;
	}
	
	
	@Override
	public void onClick(View v)
	{
		activity.openSettings();
		
	}

}
