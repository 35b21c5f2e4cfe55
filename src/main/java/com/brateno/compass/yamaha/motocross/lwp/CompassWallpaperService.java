/*
 * Live-wallpaper service that loads a background image and the compass graphics. It layers them as
 * two scenes, each with a parallax handler whose factor has the opposite sign to the other. It
 * owns the sensor listener and battery receiver, which write heading and battery state into this
 * object and the compass. Resource loading must run before the scene-building and zoom methods,
 * because those use the regions, the tiled source and the compass created there. The sensor
 * listener is registered in a() and removed in b(); the battery receiver lives from onCreate to
 * onDestroy.
 */
package com.brateno.compass.yamaha.motocross.lwp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.brateno.wallpaper.BaseWallpaperEngine;
import com.brateno.wallpaper.ParallaxHandler;
import com.brateno.wallpaper.WallpaperContext;

import org.andengine.c.c_2;
import org.andengine.opengl.c.a.a.a_2;

public class CompassWallpaperService extends WallpaperContext 
{
	private WallpaperEngine engine;
	/**
	 * Package-visible because both listeners drive it; they check for null because it exists only
	 * after resource loading.
	 */
	WallpaperScene compass = null;
	
	
	private a_2 texture;
	public Sensor accelerometer;
	public Sensor magnetometer;
	private SensorManager sensorManager;
	private c_2 scene, compassScene;
	private org.andengine.c.d.e backgroundLayer;
	private org.andengine.opengl.c.c.b backgroundRegion;
	private org.andengine.opengl.c.a.a.a.a tiledBackgroundSource;

	/**
	 * Both callbacks are built during field initialisation with this service, before onCreate
	 * runs.
	 */
	private BroadcastReceiver batteryReceiver = new BatteryReceiver(this);
	
	private SensorEventListener sensorListener = new CompassSensorListener(this);
	
	/**
	 * Written by the battery receiver and read by getBatteryPercent and the scene setup.
	 */
	float temperature;
	int batteryLevel;
	int batteryScale;

	
	@Override
	public void a()
	{
		super.a();
        // A device without either sensor leaves the field null in onCreate, and then no listener
        // is registered at all.
        if((sensorManager!=null) && (accelerometer!=null) && (magnetometer!=null))
        {
        	sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        	sensorManager.registerListener(sensorListener, magnetometer, SensorManager.SENSOR_DELAY_GAME);
        }
        
    }

	/**
	 * Re-lays out both layers for a zoom factor: with r() = 480, s() = 800 and factor 2, the
	 * compass is moved to (120, 200).
	 */
	protected void applyZoom(float factor)
	{
		t().d(factor);
		// A fresh background object is built on every zoom from tiledBackgroundSource, so
		// resources must already be loaded.
		org.andengine.c.b.a.d background = new org.andengine.c.b.a.d(r(), s(), H(), tiledBackgroundSource, G());
		t().a(background);
		// Same offset formula as in d(), but with r() divided by the factor first.
		float x = ((r() / factor) - backgroundRegion.b()) / 2f;
		backgroundLayer.a_ (x, 0f);
		compass.moveTo(r() / factor / 2f, s() / factor / 2f);
	}
	
	
	@Override
	public void a(org.andengine.e.b pOnCreateResourcesCallback)
	{
		org.andengine.opengl.c.a.a.b.a("gfx/");
		// The tiled source and the texture region hold the only references to the background
		// images, and the zoom and scene code rely on them.
		tiledBackgroundSource = org.andengine.opengl.c.a.a.a.a.a(this.getAssets(), "gfx/tiled_background.png");
		texture = new a_2(H(),  1024, 1024, org.andengine.opengl.c.f.b);		
		backgroundRegion = org.andengine.opengl.c.a.a.b.a(texture, this, "back_image.png", 0, 0);
		texture.f();
		// The compass is created here and not in the scene setup, so d() and the listeners can use
		// it once loading has finished.
		compass = new WallpaperScene(this);
		compass.loadResources();
		// The callback is invoked only after every resource above has been set up.
		pOnCreateResourcesCallback.a();
	}

	@Override
	public void b()
	{
		super.b();
        if(sensorManager!=null)
        {
        	sensorManager.unregisterListener(sensorListener);
        }
	}
	
	@Override
	protected void b(float factor)
	{
		applyZoom(factor);
	}

	/**
	 * Integer arithmetic truncates: a level of 2 on a scale of 3 gives 200 / 3 = 66.
	 */
	public int getBatteryPercent()
	{
		return batteryLevel * 100 / batteryScale; 
	}
	
	@Override
	protected void c(float factor)
	{
		applyZoom(factor);		
	}

		
	
	@Override
	protected void d()
	{
		scene = new org.andengine.c.a_2();
		
		// Half of r() minus backgroundRegion.b(); applyZoom repeats this using r() divided by the
		// zoom factor.
		float x = (r() - backgroundRegion.b()) / 2f;
		backgroundLayer = new BackgroundSprite(this, x, 0f, backgroundRegion, G());
		scene.b(backgroundLayer);
		// The background gets factor -0.1f and the compass 0.1f, the opposite sign.
		w().a(new ParallaxHandler(-0.1f, scene, this));
		t().b(scene);
		
		compassScene = new org.andengine.c.a_2();
		// The compass is placed at half of r() and s(), and given the current battery values
		// before its scene is attached.
		compass.layout(r() / 2, s() / 2);
		compass.refresh();
		compass.setBatteryLevel(getBatteryPercent(), temperature);
		compassScene.b(compass.getScene());		
		w().a(new ParallaxHandler(0.1f, compassScene, this));
		// The background scene is added before the compass scene, in that order.
		t().b(compassScene);
	}

	
	@Override
	protected void e()
	{
		super.e();
		compass.refresh();
	}
	
	@Override
	protected String f()
	{
		// SettingsActivity uses this same preferences name, so the two strings must stay
		// identical.
		return "Compass Yamaha MotocrossLWPPreferences";
	}

	
	@Override
	protected BaseWallpaperEngine g()
	{
		engine = new WallpaperEngine(this);
		return engine;
	}

	
	@Override
	public int h()
	{
		return 1600;
	}

	
	@Override
	public float i()
	{
		return -2f;
	}

	
	@Override
	protected float j()
	{
		return 0f;
	}
	
	// Returns an ActivityInfo.SCREEN_ORIENTATION_* value matching the current display rotation
	protected int getScreenOrientation()
	{
	    Display display = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
	    int rotation = display.getRotation();
	    DisplayMetrics dm = new DisplayMetrics();
	    display.getMetrics(dm);
	    int width = dm.widthPixels;
	    int height = dm.heightPixels;
	    int orientation;
	    // The metrics reflect the current rotation. Rotation 0 or 180 with width at least height,
	    // or 90 or 270 with height at least width, takes the landscape-natural branch, and a
	    // square display counts as landscape.
	    if ((rotation != Surface.ROTATION_0 && rotation != Surface.ROTATION_180 || height <= width)
	             && (rotation != Surface.ROTATION_90 && rotation != Surface.ROTATION_270 || width <= height)) 
	    {
	        // Landscape-natural: 0 gives LANDSCAPE, 90 PORTRAIT, 180 REVERSE_LANDSCAPE, 270
	        // REVERSE_PORTRAIT.
	        switch (rotation) 
	        {
	            case Surface.ROTATION_0:
	                orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
	                break;
	            case Surface.ROTATION_90:
	                orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
	                break;
	            case Surface.ROTATION_180:
	                orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
	                break;
	            case Surface.ROTATION_270:
	                orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
	                break;
	            default:
	                orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
	                break;
	        }
	    } 
	    else 
	    {
	        // Portrait-natural displays map the other way, e.g. ROTATION_90 gives LANDSCAPE.
	        switch (rotation) 
	        {
	            case Surface.ROTATION_0:
	                orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
	                break;
	            case Surface.ROTATION_90:
	                orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
	                break;
	            case Surface.ROTATION_180:
	                orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
	                break;
	            case Surface.ROTATION_270:
	                orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
	                break;
	            default:
	                orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;                
	        }
	    }
	    return orientation;
	}
	
	@Override
	public void onCreate()
	{
		super.onCreate();
		// Sensors are looked up once here; a() only registers them when both lookups found one.
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        if(sensorManager!=null)
        {
        	accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        	magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        }
        
        // Registered for the whole service lifetime and removed in onDestroy before the base class
        // tears down.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));		
		
	}
	
    @Override
	public void onDestroy()
    {
        unregisterReceiver(batteryReceiver);
        super.onDestroy();
    }
}
