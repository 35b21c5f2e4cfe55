/*
 * Forwards the host's engine callbacks to the shared WallpaperContext, which holds all the state;
 * the engine itself keeps only that reference. The surface size and the offsets are written into
 * the context's package fields, where the zoom hooks and ParallaxHandler read them.
 */
package com.brateno.wallpaper;

import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * Engine of a WallpaperContext: loads its resources once, makes and populates the scene at the
 * first surface change, applies the zoom on every surface change, ticks while visible and keeps
 * the home-screen offsets for the parallax.
 */
public class BaseWallpaperEngine extends WallpaperService.Engine
{
	private final WallpaperContext context;

	public BaseWallpaperEngine(WallpaperContext context)
	{
		// Engine is an inner class of WallpaperService, so it has to be bound to the outer service
		// instance this way.
		context.super();
		this.context = context;
	}

	@Override
	public void onCreate(SurfaceHolder surfaceHolder)
	{
		super.onCreate(surfaceHolder);
		// The flag lives in the context, so once the callback has run, any later engine of the
		// same service skips the loading.
		if (!context.resourcesLoaded)
		{
			context.a(new org.andengine.e.b()
			{
				@Override
				public void a()
				{
					context.resourcesLoaded = true;
				}
			});
		}
	}

	/**
	 * The factor is the longer side over h(), e.g. 1280 / 1600 = 0.8.
	 */
	@Override
	public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
		super.onSurfaceChanged(holder, format, width, height);
		context.width = width;
		context.height = height;
		// The scene is made once for each context; later size changes keep it and only apply the
		// zoom again.
		if (context.scene == null)
		{
			context.scene = new org.andengine.c.e.b();
			context.w().a(context.scene);
			context.d();
		}
		float factor = Math.max(width, height) / (float) context.h();
		// A square surface counts as portrait.
		if (height >= width)
		{
			context.b(factor);
		}
		else
		{
			context.c(factor);
		}
	}

	@Override
	public void onVisibilityChanged(boolean visible)
	{
		if (visible)
		{
			context.a();
		}
		else
		{
			context.b();
		}
	}

	@Override
	public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset)
	{
		context.xOffset = xOffset;
		context.yOffset = yOffset;
	}

	@Override
	public void onDestroy()
	{
		// Stops the tick chain, so the handler makes no more frames after the engine is gone.
		context.b();
		super.onDestroy();
	}
}
