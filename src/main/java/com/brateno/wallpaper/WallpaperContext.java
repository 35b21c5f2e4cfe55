/*
 * Base wallpaper service: it makes the engine and its managers in onCreate, hands the host a
 * subclass engine through g(), and runs a frame loop on the main looper. BaseWallpaperEngine calls
 * a() and b() to start and stop that loop, and it fills scene, width, height and the offsets. The
 * subclass hooks and ParallaxHandler read those fields. Each tick passes the real elapsed time to
 * the engine and then draws.
 */
package com.brateno.wallpaper;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;

/**
 * Live wallpaper drawn by the engine. Owns the engine, camera, texture manager and vertex buffer
 * manager, and the scene that the engine shows, made at the first surface change. While visible,
 * a tick on the main looper calls e().
 */
public abstract class WallpaperContext extends WallpaperService
{
	/** Time between two ticks, in milliseconds. */
	private static final long FRAME_INTERVAL = 1000 / 30;

	private org.andengine.a.a engine;
	private org.andengine.opengl.c.e textureManager;
	private org.andengine.opengl.d.e vertexBufferObjectManager;
	/**
	 * Null until the first surface change; BaseWallpaperEngine uses that null as its test for
	 * making the scene only once.
	 */
	org.andengine.c.e.b scene;
	/**
	 * Set by the resources callback and read in the engine's onCreate to skip reloading.
	 */
	boolean resourcesLoaded;
	/**
	 * Pixels from the latest surface change, and 0 before the first one.
	 */
	int width;
	int height;
	/**
	 * Offsets in 0..1 from the latest onOffsetsChanged, and 0 until then.
	 */
	float xOffset;
	float yOffset;

	/**
	 * Bound to the main looper, so ticks run on the main thread whatever thread calls a().
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Uptime of the last tick or resume, from which the next elapsed time is measured.
	 */
	private long lastTick;
	private final Runnable tick = new Runnable()
	{
		@Override
		public void run()
		{
			e();
			// Reposts itself after the frame, so one period is the interval plus the frame's own
			// time; only removeCallbacks in a() or b() breaks the chain.
			handler.postDelayed(this, FRAME_INTERVAL);
		}
	};

	@Override
	public void onCreate()
	{
		super.onCreate();
		engine = new org.andengine.a.a(new org.andengine.b.a.a_2());
		textureManager = new org.andengine.opengl.c.e();
		vertexBufferObjectManager = new org.andengine.opengl.d.e();
	}

	@Override
	public Engine onCreateEngine()
	{
		return g();
	}

	/**
	 * Resume: starts the tick.
	 */
	public void a()
	{
		// Removing first keeps a repeated resume from starting a second chain.
		handler.removeCallbacks(tick);
		// Resetting the base keeps the time spent paused from arriving as one large step in the
		// first tick.
		lastTick = SystemClock.uptimeMillis();
		handler.postDelayed(tick, FRAME_INTERVAL);
	}

	/**
	 * Pause: stops the tick.
	 */
	public void b()
	{
		handler.removeCallbacks(tick);
	}

	/**
	 * Runs the engine's update handlers with the seconds elapsed since the last tick, then draws
	 * the scene once.
	 */
	protected void e()
	{
		long now = SystemClock.uptimeMillis();
		// Milliseconds become float seconds; for example, 33 ms gives 0.033.
		engine.a((now - lastTick) / 1000f);
		lastTick = now;
		engine.b();
	}

	/** Loads the resources, then calls the callback. */
	public abstract void a(org.andengine.e.b pOnCreateResourcesCallback);

	/** Applies a zoom factor in portrait. */
	protected abstract void b(float factor);

	/** Applies a zoom factor in landscape. */
	protected abstract void c(float factor);

	/** Populates the scene. */
	protected abstract void d();

	/** The name of the preferences, the same that the settings screen writes under. */
	protected abstract String f();

	/** Creates the engine. */
	protected abstract BaseWallpaperEngine g();

	/** The length in scene units that the longer side of the surface shows. */
	public abstract int h();

	/** The horizontal pan, in surface widths, that the home-screen offsets 0..1 span. */
	public abstract float i();

	/** The vertical pan, in surface heights, that the home-screen offsets 0..1 span. */
	protected abstract float j();

	public org.andengine.opengl.c.e getTextureManager()
	{
		return textureManager;
	}

	/**
	 * Returns the same manager as getTextureManager, under a second name.
	 */
	public org.andengine.opengl.c.e H()
	{
		return textureManager;
	}

	public org.andengine.opengl.d.e getVertexBufferObjectManager()
	{
		return vertexBufferObjectManager;
	}

	/**
	 * Returns the same manager as getVertexBufferObjectManager, under a second name.
	 */
	public org.andengine.opengl.d.e G()
	{
		return vertexBufferObjectManager;
	}

	/** The scene. */
	public org.andengine.c.e.b t()
	{
		return scene;
	}

	/** The engine. */
	public org.andengine.a.a w()
	{
		return engine;
	}

	/** The surface width last reported. */
	public float r()
	{
		return width;
	}

	/** The surface height last reported. */
	public float s()
	{
		return height;
	}
}
