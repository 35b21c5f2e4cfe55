/*
 * Robolectric tests of the welcome dialog and the settings screen. Each test opens its activity
 * fully set up, then checks its texts, the alarm it schedules, and the intents that its buttons
 * and list items start. Started intents are read back from the activity's shadow rather than
 * launched, so the tests compare actions, components, data addresses and request codes.
 */
package com.brateno.compass.yamaha.motocross.lwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The welcome dialog and the settings screen, started as the launcher and the wallpaper picker
 * start them.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeAndSettingsTest {
	private static ProxyOpenApplication openDialog() {
		return Robolectric.setupActivity(ProxyOpenApplication.class);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void dialogShowsItsViewsAndSchedulesTheFeed() {
		ProxyOpenApplication dialog = openDialog();
		// The dialog's title icon is a framework view, found by its system id.
		int leftIcon = Resources.getSystem().getIdentifier("left_icon", "id", "android");
		assertNotNull(((ImageView) dialog.getWindow().findViewById(leftIcon)).getDrawable());
		assertEquals(dialog.getString(R.string.open_button), text(dialog, R.id.wallpaper_button));
		assertEquals(dialog.getString(R.string.thx_open), text(dialog, R.id.wallpaper_text));
		assertNotNull(dialog.findViewById(R.id.wallpaper_settings));
		assertNotNull(dialog.findViewById(R.id.wallpaper_imageMore));
		AlarmManager alarms = (AlarmManager) dialog.getSystemService(Context.ALARM_SERVICE);
		// The scheduled alarm must target AlarmReceiver, the receiver class that PollScheduler
		// also uses.
		Intent alarm = shadowOf(shadowOf(alarms).peekNextScheduledAlarm().operation).getSavedIntent();
		assertEquals(AlarmReceiver.class.getName(), alarm.getComponent().getClassName());
	}

	@Test
	public void wallpaperButtonOpensThePreviewAndAResultClosesTheDialog() {
		ProxyOpenApplication dialog = openDialog();
		dialog.findViewById(R.id.wallpaper_button).performClick();
		IntentForResult started = shadowOf(dialog).getNextStartedActivityForResult();
		// The preview must be started for a result with request code 1.
		assertEquals(1, started.requestCode);
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started.intent.getAction());
		ComponentName wallpaper = started.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
		assertEquals(ProxyWallpaperService.class.getName(), wallpaper.getClassName());
		// Any result, even a cancel, must finish the dialog.
		shadowOf(dialog).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
		assertTrue(dialog.isFinishing());
	}

	@Test
	public void beforeApi16TheDialogOffersTheChooser() {
		int sdk = Build.VERSION.SDK_INT;
		// SDK_INT is forced to API 15 for this test, and the finally restores it so other tests
		// see the real value.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1);
		try {
			ProxyOpenApplication dialog = openDialog();
			assertEquals(dialog.getString(R.string.select_button), text(dialog, R.id.wallpaper_button));
			assertEquals(dialog.getString(R.string.thx_select), text(dialog, R.id.wallpaper_text));
			dialog.findViewById(R.id.wallpaper_button).performClick();
			IntentForResult started = shadowOf(dialog).getNextStartedActivityForResult();
			assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, started.intent.getAction());
			assertEquals(1, started.requestCode);
			// The toast must mention the application name.
			assertTrue(ShadowToast.getTextOfLatestToast().contains(dialog.getString(R.string.application_name)));
		} finally {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
		}
	}

	@Test
	public void settingsButtonOpensTheSettingsForResult() {
		ProxyOpenApplication dialog = openDialog();
		dialog.findViewById(R.id.wallpaper_settings).performClick();
		IntentForResult started = shadowOf(dialog).getNextStartedActivityForResult();
		assertEquals(1, started.requestCode);
		assertEquals(ProxyWallpaperSettings.class.getName(), started.intent.getComponent().getClassName());
	}

	@Test
	public void moreImageSearchesTheMarket() {
		ProxyOpenApplication dialog = openDialog();
		dialog.findViewById(R.id.wallpaper_imageMore).performClick();
		Intent started = shadowOf(dialog).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("market://search?q=pub:publisher.example", started.getDataString());
	}

	@Test
	public void settingsScreenOpensItsPreferencesAndLinks() {
		ProxyWallpaperSettings settings = Robolectric.setupActivity(ProxyWallpaperSettings.class);
		// Both must use the preference name that f() returns, so the settings and the wallpaper
		// read the same file.
		assertEquals(new ProxyWallpaperService().f(), settings.getPreferenceManager().getSharedPreferencesName());
		ListView list = (ListView) settings.findViewById(android.R.id.list);
		// The list holds exactly two entries.
		assertEquals(2, list.getAdapter().getCount());

		// The first entry searches the publisher's apps, and the second opens the app's own market
		// page.
		list.performItemClick(null, 0, 0);
		assertEquals("market://search?q=pub:publisher.example", shadowOf(settings).getNextStartedActivity().getDataString());
		list.performItemClick(null, 1, 1);
		assertEquals("market://details?id=com.brateno.compass.yamaha.motocross.lwp", shadowOf(settings).getNextStartedActivity().getDataString());
		((Button) settings.findViewById(R.id.web_button)).performClick();
		// The web button must open the publisher's site.
		assertEquals("http://www.publisher.example", shadowOf(settings).getNextStartedActivity().getDataString());
	}
}
