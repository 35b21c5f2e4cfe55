/*
 * Launcher screen with three controls, each wired through a small listener class: one sets up the
 * live wallpaper, one opens its settings and one browses the store. The wallpaper and settings
 * actions start activities with request code 1. When any such activity returns, with any result,
 * this screen closes. Button and label texts are chosen by the same API-level test that
 * selectLiveWallpaper uses, so the wording matches what the button does.
 */
package com.brateno.compass.yamaha.motocross.lwp;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brateno.util.PollScheduler;

public class WelcomeActivity extends FragmentActivity
{
	String appName;

	public final void selectLiveWallpaper()
	{
		Intent intent = new Intent();
		// From Jelly Bean on, the intent can name ProxyWallpaperService directly, so its preview
		// opens without the chooser.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
		{
			intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
			intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(this, ProxyWallpaperService.class));
			startActivityForResult(intent, 1);
		}
		else
		{
			intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
			startActivityForResult(intent, 1);
			// Older systems only show the full chooser, so a long toast tells the user which entry
			// to pick, using the name loaded in onCreate.
			Toast.makeText(this, "\n\nPlease select:\n\n" + appName + "\n\n", Toast.LENGTH_LONG).show();
		}
	}

	public final void openSettings()
	{
		// Uses request code 1 as well, so this screen also closes after the settings screen
		// returns.
		startActivityForResult(new Intent(this, ProxyWallpaperSettings.class), 1);

	}

	public final void openMarketSearch()
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://search?q=pub:publisher.example"));
		startActivity(intent);
	}

	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled and successful returns are treated alike: only the request code is checked.
		if (requestCode == 1) finish();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		PollScheduler.schedule(getApplicationContext());
		appName = getResources().getString(R.string.application_name);
		// Window features must be requested before setContentView, and the icon drawable can only
		// be set after it.
		requestWindowFeature(Window.FEATURE_LEFT_ICON);
		setContentView(R.layout.welcome_dialog);
		getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.icon);
		final Button wallpaper = (Button) findViewById(R.id.wallpaper_button);
		final TextView wallpaperText = (TextView) findViewById(R.id.wallpaper_text);
		final Button settingsButton = (Button) findViewById(R.id.wallpaper_settings);
		final ImageView moreButton = (ImageView) findViewById(R.id.wallpaper_imageMore);
		// Uses the same version test as selectLiveWallpaper, so the "open" and "select" texts
		// match the intent that will be sent.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
		{
			wallpaper.setText(R.string.open_button);
			wallpaperText.setText(R.string.thx_open);
		}
		else
		{
			wallpaper.setText(R.string.select_button);
			wallpaperText.setText(R.string.thx_select);
		}
		wallpaper.setOnClickListener (new WallpaperButtonListener(this));
		settingsButton.setOnClickListener(new SettingsButtonListener(this));
		moreButton.setOnClickListener(new MoreAppsButtonListener(this));
	}
}
