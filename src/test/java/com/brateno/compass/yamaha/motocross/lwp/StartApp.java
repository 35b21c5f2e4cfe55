package com.brateno.compass.yamaha.motocross.lwp;

import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/**
 * The start: runs the app in its host, Robolectric, doing the host's part, and prints what it
 * shows. Its name keeps it out of the default test run; README names the command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static org.andengine.c.a_2 entity(org.andengine.c.a_2 entity, int... path) {
		for (int index : path) {
			entity = (org.andengine.c.a_2) entity.getChildren().get(index);
		}
		return entity;
	}

	@Test
	public void run() throws Exception {
		ProxyOpenApplication dialog = Robolectric.setupActivity(ProxyOpenApplication.class);
		System.out.println("== welcome dialog: " + dialog.getString(R.string.application_name));
		for (int id : new int[] { R.id.wallpaper_text, R.id.wallpaper_button, R.id.wallpaper_settings }) {
			System.out.println("  " + ((TextView) dialog.findViewById(id)).getText());
		}
		System.out.println("  'more' image shown: " + dialog.findViewById(R.id.wallpaper_imageMore).isShown());
		AlarmManager alarms = (AlarmManager) dialog.getSystemService(Context.ALARM_SERVICE);
		System.out.println("  feed alarm: " + shadowOf(shadowOf(alarms).peekNextScheduledAlarm().operation).getSavedIntent().getComponent().getShortClassName());

		RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_LEVEL, 57).putExtra(BatteryManager.EXTRA_SCALE, 100)
				.putExtra(BatteryManager.EXTRA_TEMPERATURE, 312));
		ServiceController<ProxyWallpaperService> controller = Robolectric.buildService(ProxyWallpaperService.class);
		ProxyWallpaperService service = controller.get();
		ShadowSensorManager sensors = shadowOf((SensorManager) service.getSystemService(Context.SENSOR_SERVICE));
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
		sensors.addSensor(accelerometer);
		sensors.addSensor(magnetometer);
		controller.create();
		WallpaperService.Engine engine = service.onCreateEngine();
		engine.onCreate(null);
		engine.onSurfaceCreated(null);
		engine.onSurfaceChanged(null, PixelFormat.RGBA_8888, 720, 1280);
		engine.onVisibilityChanged(true);
		for (int i = 0; i < 20; i++) {
			sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 0f, 0f, 9.81f }).build());
			sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, new float[] { 20f, 0f, -40f }).build());
		}
		engine.onOffsetsChanged(0.5f, 0f, 0.25f, 0f, -360, 0);
		idle(2000);
		org.andengine.c.e.b scene = service.t();
		org.andengine.c.a_2 widgets = entity(scene, 1, 0);
		System.out.println("== live wallpaper, 720x1280, visible, heading 270 degrees, home screen offset 0.5");
		System.out.println("  textures loaded: " + service.getTextureManager().getLoadedTextures().size() + ", scene scale: " + scene.getScale());
		System.out.println("  background layer x: " + entity(scene, 0).getX() + ", compass layer x: " + entity(scene, 1).getX());
		System.out.println("  compass rotation: " + entity(widgets, 0, 0).getRotation());
		System.out.print("  battery tiles (level 57 %, 31.2 degrees):");
		for (int i = 0; i < 4; i++) {
			System.out.print(" " + ((org.andengine.c.d.a_2) entity(widgets, 2, i)).getCurrentTileIndex());
		}
		System.out.println();
		System.out.println("  clock hands (hour, minute, second): " + entity(widgets, 1, 0, 0).getRotation() + ", "
				+ entity(widgets, 1, 0, 1).getRotation() + ", " + entity(widgets, 1, 0, 2).getRotation());
		engine.onVisibilityChanged(false);
		engine.onDestroy();
		controller.destroy();

		Robolectric.buildService(DataDownloadService.class, new Intent().setData(Uri.parse("file:stubs/feed/feed.xml"))).create().startCommand(0, 1);
		CountDownLatch done = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		done.await(10, TimeUnit.SECONDS);
		Notification notification = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
		System.out.println("== notification from stubs/feed/feed.xml");
		System.out.println("  ticker: " + notification.tickerText);
		System.out.println("  title: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE));
		System.out.println("  text: " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
		System.out.println("  tap opens: " + shadowOf(notification.contentIntent).getSavedIntent().getDataString());
		System.out.println("  LED: " + Integer.toHexString(notification.ledARGB) + ", picture: " + (notification.contentView != null));
	}
}
