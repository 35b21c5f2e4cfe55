package com.brateno.wallpaper;

import org.andengine.c.c_2;

/**
 * Moves an entity with the home-screen offsets, scaled by its factor; entities with factors of
 * opposite sign move in opposite directions.
 */
public class ParallaxHandler implements org.andengine.a.b
{
	private final float factor;
	private final c_2 entity;
	private final WallpaperContext context;

	public ParallaxHandler(float factor, c_2 entity, WallpaperContext context)
	{
		this.factor = factor;
		this.entity = entity;
		this.context = context;
	}

	@Override
	public void a(float secondsElapsed)
	{
		entity.a_(context.xOffset * context.i() * context.r() * factor, context.yOffset * context.j() * context.s() * factor);
	}
}
