/*
 * Robolectric tests of the live wallpaper. startWallpaper plays the host's part and calls the
 * engine callbacks in order. The tests then check the scene tree, the zoom and centring, sensor
 * and receiver registration, the compass heading, the battery digits, the clock hands and the
 * parallax. Entities are reached by child index paths from the scene, so changing the order in
 * which the scene is populated breaks these paths. Time advances with idleFor on the main looper,
 * which runs the repeating tick as often as fits.
 */
package com.brateno.compass.yamaha.motocross.lwp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.Calendar;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/**
 * Drives the wallpaper as the host does: service onCreate, onCreateEngine, the engine's callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperServiceTest {
	/**
	 * Package-visible so StartApp can drive the same service and engine.
	 */
	ServiceController<ProxyWallpaperService> controller;
	ProxyWallpaperService service;
	WallpaperService.Engine engine;
	private ShadowSensorManager sensors;
	private Sensor accelerometer;
	private Sensor magnetometer;

	/** The host's part: a sticky battery state and the two sensors exist before the service starts. */
	@Before
	public void startWallpaper() {
		// Level 57 of 100 and a temperature of 312 tenths of a degree, which is 31.2 degrees.
		sendBattery(57, 100, 312);
		controller = Robolectric.buildService(ProxyWallpaperService.class);
		service = controller.get();
		sensors = shadowOf((SensorManager) service.getSystemService(Context.SENSOR_SERVICE));
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
		sensors.addSensor(accelerometer);
		sensors.addSensor(magnetometer);
		controller.create();
		engine = service.onCreateEngine();
		// Host order: create, surface created, then a surface change to 720x1280 portrait, which
		// makes the scene.
		engine.onCreate(null);
		engine.onSurfaceCreated(null);
		engine.onSurfaceChanged(null, PixelFormat.RGBA_8888, 720, 1280);
		// Runs what is already due on the main looper without moving the clock.
		idle(0);
	}

	private static void sendBattery(int level, int scale, int temperature) {
		RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_LEVEL, level)
				.putExtra(BatteryManager.EXTRA_SCALE, scale)
				.putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature));
		idle(0);
	}

	static void idle(long millis) {
		// idleFor moves the looper's clock forward and runs every task due by then, so the
		// self-reposting tick runs again and again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The entity reached from the scene by the child indexes. */
	org.andengine.c.a_2 entity(int... path) {
		org.andengine.c.a_2 entity = service.t();
		for (int index : path) {
			// Throws when an index is out of range or a child is not of this entity type.
			entity = (org.andengine.c.a_2) entity.getChildren().get(index);
		}
		return entity;
	}

	void sendHeadingEvents() {
		for (int i = 0; i < 20; i++) {
			// Gravity along +z means the device lies flat with its face up; the field points along
			// +x and downward.
			sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 0f, 0f, 9.81f }).build());
			sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, new float[] { 20f, 0f, -40f }).build());
		}
	}

	/**
	 * Reads the four digit sprites under the widget: two for the level and two for the
	 * temperature.
	 */
	int[] batteryTiles() {
		int[] tiles = new int[4];
		for (int i = 0; i < 4; i++) {
			tiles[i] = ((org.andengine.c.d.a_2) entity(1, 0, 2, i)).getCurrentTileIndex();
		}
		return tiles;
	}

	@Test
	public void lifecycleLoadsTheSceneAppliesTheZoomAndRegistersListeners() {
		assertEquals(4, service.getTextureManager().getLoadedTextures().size());
		assertEquals(2, service.t().getChildren().size());
		assertTrue(entity(0, 0) instanceof BackgroundSprite);
		assertEquals(3, entity(1, 0).getChildren().size());
		// 1280 / 1600 = 0.8; the background is centred on 720 / 0.8 = 900 units
		assertEquals(0.8f, service.t().getScale(), 1e-6);
		assertEquals(720f, service.t().getBackground().getWidth(), 0);
		assertEquals(-62f, entity(0, 0).getX(), 1e-3);
		// 450 and 800 are half of the 900 by 1600 visible units, so the compass layer sits at the
		// centre.
		assertEquals(450f, entity(1, 0).getX(), 1e-3);
		assertEquals(800f, entity(1, 0).getY(), 1e-3);

		engine.onVisibilityChanged(true);
		// Listeners appear only once the wallpaper is visible, and one listener is registered for
		// both sensors.
		SensorEventListener listener = sensors.getListeners().get(0);
		assertTrue(sensors.hasListener(listener, accelerometer) && sensors.hasListener(listener, magnetometer));
		// 100 ms is about three ticks, enough for at least one draw.
		idle(100);
		assertTrue("the background's pre-draw hook turns dithering on", service.w().getGLState().isDitherEnabled());
		engine.onVisibilityChanged(false);
		// Hiding the wallpaper must remove the sensor listeners again.
		assertTrue(sensors.getListeners().isEmpty());

		engine.onDestroy();
		controller.destroy();
		// Destroying the service must unregister the battery receiver.
		assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
				.anyMatch(wrapper -> wrapper.broadcastReceiver instanceof BatteryReceiver));
	}

	@Test
	public void landscapeSurfaceRecentresForItsZoom() {
		// 1280 / 1600 is again 0.8, and the visible area becomes 1600 by 900 units, so the centre
		// moves to 800, 450.
		engine.onSurfaceChanged(null, PixelFormat.RGBA_8888, 1280, 720);
		assertEquals(0.8f, service.t().getScale(), 1e-6);
		assertEquals(288f, entity(0, 0).getX(), 1e-3);
		assertEquals(800f, entity(1, 0).getX(), 1e-3);
		assertEquals(450f, entity(1, 0).getY(), 1e-3);
		// The scene is not made again, so it still has two children.
		assertEquals(2, service.t().getChildren().size());
	}

	@Test
	public void compassTurnsAgainstTheHeading() {
		engine.onVisibilityChanged(true);
		sendHeadingEvents();
		// magnetic north along the device's x axis: azimuth 270 in portrait
		assertEquals(-270f, entity(1, 0, 0, 0).getRotation(), 0.01);
	}

	@Test
	public void compassOffsetFollowsTheScreenRotation() {
		engine.onVisibilityChanged(true);
		ShadowDisplay display = shadowOf(ShadowDisplay.getDefaultDisplay());
		// rotation, width, height, expected offset: a portrait-natural then a landscape-natural screen
		int[][] cases = {
				{ Surface.ROTATION_90, 1280, 720, -90 },
				{ Surface.ROTATION_180, 720, 1280, 180 },
				{ Surface.ROTATION_270, 1280, 720, 90 },
				{ Surface.ROTATION_0, 1280, 720, -90 },
				{ Surface.ROTATION_90, 720, 1280, 0 },
				{ Surface.ROTATION_180, 1280, 720, 90 },
		};
		for (int[] c : cases) {
			display.setRotation(c[0]);
			display.setWidth(c[1]);
			display.setHeight(c[2]);
			sendHeadingEvents();
			// The expected rotation is each case's offset minus the 270-degree heading.
			assertEquals("rotation " + c[0] + " at " + c[1] + "x" + c[2], c[3] - 270f, entity(1, 0, 0, 0).getRotation(), 0.01);
		}
	}

	@Test
	public void batteryDigitsShowLevelAndTemperature() {
		// 57 % gives 5 7, and 31.2 degrees shows as 3 1.
		assertArrayEquals(new int[] { 5, 7, 3, 1 }, batteryTiles());
	}

	@Test
	public void batteryValuesAreScaledAndClamped() {
		// 9 of 10 is 90 %; 123.4 degrees clamps to 99
		sendBattery(9, 10, 1234);
		assertArrayEquals(new int[] { 9, 0, 9, 9 }, batteryTiles());
		// above 100 % clamps to 100, which two digits show as 00; below zero clamps to 0
		sendBattery(150, 100, -50);
		assertArrayEquals(new int[] { 0, 0, 0, 0 }, batteryTiles());
		assertArrayEquals(new int[] { 7, 1 }, BatteryWidget.splitDigits(71, 100));
		assertArrayEquals(new int[] { 0, 5 }, BatteryWidget.splitDigits(5, 100));
	}

	@Test
	public void clockHandsTurnToTheCurrentTime() {
		engine.onVisibilityChanged(true);
		// the clock reads the wall clock; two seconds of ticks take a few real milliseconds
		Calendar before, now;
		do {
			before = Calendar.getInstance();
			idle(2000);
			now = Calendar.getInstance();
		} while (before.get(Calendar.SECOND) != now.get(Calendar.SECOND));
		int hour = now.get(Calendar.HOUR), minute = now.get(Calendar.MINUTE), second = now.get(Calendar.SECOND);
		// Hour hand: 30 degrees an hour, 0.5 a minute and 1/120 a second; for example, 3:20:00
		// gives 90 + 10 = 100.
		assertEquals(hour * 30f + minute * 0.5f + second / 120f, entity(1, 0, 1, 0, 0).getRotation(), 0.01);
		// Minute hand: 6 degrees a minute plus 0.1 a second. Second hand: 6 degrees a second.
		assertEquals(minute * 6f + second * 0.1f, entity(1, 0, 1, 0, 1).getRotation(), 0.01);
		assertEquals(second * 6f, entity(1, 0, 1, 0, 2).getRotation(), 0.01);
	}

	@Test
	public void offsetsMoveTheLayersInOppositeDirections() {
		engine.onVisibilityChanged(true);
		engine.onOffsetsChanged(0.5f, 0f, 0.25f, 0f, -360, 0);
		idle(100);
		// 0.5 * -2 * 720 * -0.1 = 72
		assertEquals(72f, entity(0).getX(), 1e-3);
		// The layer moves by the same amount with the opposite sign, which needs the opposite
		// factor.
		assertEquals(-72f, entity(1).getX(), 1e-3);
	}
}
