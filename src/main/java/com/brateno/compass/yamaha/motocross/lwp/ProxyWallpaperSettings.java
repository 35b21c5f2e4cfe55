/*
 * Adds nothing to SettingsActivity; exposes its behaviour under another name.
 */
package com.brateno.compass.yamaha.motocross.lwp;

public class ProxyWallpaperSettings extends SettingsActivity {

}
