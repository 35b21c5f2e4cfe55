/*
 * Click listener that asks the welcome screen to open the store search for the publisher's other
 * apps.
 */
package com.brateno.compass.yamaha.motocross.lwp;

import android.view.View;

class MoreAppsButtonListener implements View.OnClickListener 
{
	final WelcomeActivity activity;
	
	MoreAppsButtonListener(WelcomeActivity activity)
	{
		this.activity = activity;
	}
	
	
	@Override
	public void onClick(View v)
	{
		activity.openMarketSearch();
		
	}

}
