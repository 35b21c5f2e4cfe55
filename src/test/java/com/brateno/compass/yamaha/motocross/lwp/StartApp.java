/*
 * A single test that works as a console run. It opens the welcome dialog and prints its texts and
 * alarm. It then starts the wallpaper through WallpaperServiceTest's setup, makes it visible,
 * feeds heading events and a half-swipe offset, ticks two seconds and prints the scene's state.
 * Last, it downloads a stub feed and prints the notification that comes out. Nothing is asserted;
 * it fails only when a step throws, for example on a missing view or notification.
 */
package com.brateno.compass.yamaha.motocross.lwp;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: runs the app in its host, Robolectric, doing the host's part, and prints what it
 * shows. Its name keeps it out of the default test run; README names the command. It drives the
 * wallpaper and the feed service as the tests do, through their setup.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void run() throws Exception {
		// setupActivity runs create, start and resume, so the views and the scheduled alarm exist
		// before they are read.
		ProxyOpenApplication dialog = Robolectric.setupActivity(ProxyOpenApplication.class);
		System.out.println("== welcome dialog: " + dialog.getString(R.string.application_name));
		for (int id : new int[] { R.id.wallpaper_text, R.id.wallpaper_button, R.id.wallpaper_settings }) {
			System.out.println("  " + ((TextView) dialog.findViewById(id)).getText());
		}
		System.out.println("  'more' image shown: " + dialog.findViewById(R.id.wallpaper_imageMore).isShown());
		AlarmManager alarms = (AlarmManager) dialog.getSystemService(Context.ALARM_SERVICE);
		// Prints the receiver class that the dialog's alarm will broadcast to.
		System.out.println("  feed alarm: " + shadowOf(shadowOf(alarms).peekNextScheduledAlarm().operation).getSavedIntent().getComponent().getShortClassName());

		// battery 57 of 100 at 31.2 degrees, both sensors, surface 720x1280
		WallpaperServiceTest wallpaper = new WallpaperServiceTest();
		wallpaper.startWallpaper();
		// Made visible before the events, because the sensor listeners are registered only while
		// the wallpaper is visible.
		wallpaper.engine.onVisibilityChanged(true);
		wallpaper.sendHeadingEvents();
		// An xOffset of 0.5 is stored in the context and read by the parallax handlers on the next
		// ticks.
		wallpaper.engine.onOffsetsChanged(0.5f, 0f, 0.25f, 0f, -360, 0);
		// Two seconds of main-looper time run about 60 ticks of 33 ms.
		WallpaperServiceTest.idle(2000);
		org.andengine.c.e.b scene = wallpaper.service.t();
		System.out.println("== live wallpaper, 720x1280, visible, heading 270 degrees, home screen offset 0.5");
		System.out.println("  textures loaded: " + wallpaper.service.getTextureManager().getLoadedTextures().size() + ", scene scale: " + scene.getScale());
		System.out.println("  background layer x: " + wallpaper.entity(0).getX() + ", compass layer x: " + wallpaper.entity(1).getX());
		System.out.println("  compass rotation: " + wallpaper.entity(1, 0, 0, 0).getRotation());
		// The tiles are the level digits followed by the temperature digits, here 5 7 3 1.
		System.out.println("  battery tiles (level 57 %, 31.2 degrees): " + java.util.Arrays.toString(wallpaper.batteryTiles()));
		System.out.println("  clock hands (hour, minute, second): " + wallpaper.entity(1, 0, 1, 0, 0).getRotation() + ", "
				+ wallpaper.entity(1, 0, 1, 0, 1).getRotation() + ", " + wallpaper.entity(1, 0, 1, 0, 2).getRotation());
		// Torn down in the host's order: hide, destroy the engine, then destroy the service.
		wallpaper.engine.onVisibilityChanged(false);
		wallpaper.engine.onDestroy();
		wallpaper.controller.destroy();

		// A relative file: address resolves against the working directory, so the output depends
		// on where the run starts.
		FeedTest.download("file:stubs/feed/feed.xml");
		Context app = RuntimeEnvironment.getApplication();
		// Notification id 1 is the same one that FeedTest checks.
		Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
		System.out.println("== notification from stubs/feed/feed.xml");
		System.out.println("  ticker: " + notification.tickerText);
		System.out.println("  title: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE));
		System.out.println("  text: " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
		System.out.println("  tap opens: " + shadowOf(notification.contentIntent).getSavedIntent().getDataString());
		// The LED is printed in hex, and the picture shows true when a content view was set.
		System.out.println("  LED: " + Integer.toHexString(notification.ledARGB) + ", picture: " + (notification.contentView != null));
	}
}
