/*
 * Preference screen that stores its settings under the same shared-preferences name the wallpaper
 * service reads. It wires two entries, "more wallpapers" and "rate it", to open store pages
 * through ACTION_VIEW intents. It also offers a web-page opener taking a View, for use as a click
 * handler.
 */
package com.brateno.compass.yamaha.motocross.lwp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.View;

import com.brateno.common.preference.IconPreference;

public class SettingsActivity extends PreferenceActivity implements Preference.OnPreferenceClickListener, View.OnClickListener
{
	
	private PreferenceManager 		preferenceManager;
	private IconPreference  			moreAppsPreference;
	private Preference 			ratePreference;

	
	private void openUrl(String url)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		// If no installed app can handle the URI, startActivity throws ActivityNotFoundException.
		startActivity(intent);
	}
	
	@Override
	public void onClick(View v)
	{
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The name is set before loading the XML, so the loaded preferences read and write that
		// file rather than the default one.
		getPreferenceManager().setSharedPreferencesName("Compass Yamaha MotocrossLWPPreferences");
		this.addPreferencesFromResource(R.xml.preferences);
		preferenceManager = getPreferenceManager();
		// The key must match the one in the XML; the cast fails if that entry is not an
		// IconPreference.
		moreAppsPreference =  (IconPreference) preferenceManager.findPreference("more_live wallpapers_preference");
		moreAppsPreference.setOnPreferenceClickListener(this);
		ratePreference =  preferenceManager.findPreference("rate_it_preference");
		ratePreference.setOnPreferenceClickListener(this);		
		setContentView(R.layout.settings);
	}


	@Override
	public boolean onPreferenceClick(Preference preference)
	{
		// The keys are matched case-insensitively. Both checks run, but a key can match at most
		// one of them.
		if (preference.getKey().compareToIgnoreCase("more_live wallpapers_preference") == 0)
		{
			openUrl("market://search?q=pub:publisher.example");
		}
		if(preference.getKey().compareToIgnoreCase("rate_it_preference") == 0) 
		{
			openUrl("market://details?id=com.brateno.compass.yamaha.motocross.lwp");
		}
		// Returning false lets the preference's default click handling still run.
		return false;
	}
	
	/**
	 * The single View parameter is the signature Android requires for a method named in a layout
	 * onClick attribute.
	 */
	public void openWebPage(View v)
	{
		openUrl("http://www.publisher.example");
	}

}
