package com.brateno.compass.yamaha.motocross.lwp;

import org.andengine.b.a.a_2;

/**
 * Background sprite whose a_ always calls pGLState.d() before the inherited a_ runs.
 */
class BackgroundSprite extends org.andengine.c.d.e
{
	final CompassWallpaperService service;
	
	BackgroundSprite(CompassWallpaperService service, float x, float y, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager)
	{
		super(x, y, pTextureRegion, pVertexBufferObjectManager);
		this.service = service;
	}
	
	@Override
	protected void a_(org.andengine.opengl.util.f pGLState, a_2 pCamera)
	{
		pGLState.d();
		super.a_(pGLState, pCamera);
	}
	
}
