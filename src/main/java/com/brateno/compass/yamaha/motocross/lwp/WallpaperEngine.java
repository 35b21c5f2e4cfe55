/*
 * Engine subclass that passes the service to the base engine and keeps a typed reference to it.
 */
package com.brateno.compass.yamaha.motocross.lwp;

import com.brateno.wallpaper.BaseWallpaperEngine;

public class WallpaperEngine extends BaseWallpaperEngine
{
	final CompassWallpaperService service;
	
	protected WallpaperEngine(final CompassWallpaperService service)
	{
		super(service);
		this.service = service;	
	}
	

	
}
