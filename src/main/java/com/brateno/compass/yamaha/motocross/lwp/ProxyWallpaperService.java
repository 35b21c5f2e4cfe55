/*
 * Adds nothing to CompassWallpaperService; exposes its behaviour under another name.
 */
package com.brateno.compass.yamaha.motocross.lwp;

public class ProxyWallpaperService extends CompassWallpaperService {

}
