package com.brateno.compass.yamaha.motocross.lwp;

import org.andengine.c.a_2;
import org.andengine.c.c_2;

import com.brateno.wallpaper.WallpaperContext;

/**
 * Computes the layout of the current application. The root entity is called scene.
 * Each widget is then added to scene as one (or not) child entity. Widgets may have
 * other entities as children.
 */
public class WallpaperScene {
	private c_2 scene;
	private CompassWidget compass = null;
	private ClockWidget clock = null;
	private BatteryWidget battery = null;
	private WallpaperContext context;

	public WallpaperScene(WallpaperContext _context) {
		context = _context;
		compass = new CompassWidget(context);
		clock = new ClockWidget(context);
		battery = new BatteryWidget(context);
	}
	
	/**
	 * Must run before layout, because each widget's layout reads its loaded regions.
	 */
	public void loadResources() {
		compass.loadTexture();
		clock.loadTextures();
		battery.loadTexture();
	}
	
	public void rotateCompass(float angle) {
		if (compass != null)
			compass.rotate(angle);
	}
	
	/**
	 * Layout the widgets in the correct position. A given absolute position (dx, dy) 
	 * for scene is used as reference in the origin of the coordinate system.
	 */
	public void layout(float dx, float dy) {
		// All three widgets are laid out at this origin and offset only by their own internal
		// positions.
		scene = new a_2(dx, dy);
				
		compass.layout(0, 0);	
		clock.layout(0, 0);	
		battery.layout(0, 0);
		
		scene.b(compass.getScene());
		scene.b(clock.getScene());
		scene.b(battery.getScene());		
	}
	
	public void setBatteryLevel(int percent, float temperature) {
		if (battery != null)
			battery.setBatteryLevel(percent, temperature);
	}
	
	public void updateClock() {
		if (clock != null)
			clock.updateTime();
	}
	
	/**
	 * The scene is null until layout runs, so this throws if called earlier.
	 */
	public void moveTo(float dx, float dy) {
		scene.a_(dx, dy);
	}
	
	public c_2 getScene() {
		return scene;
	}
	
	/**
	 * Only the clock is refreshed here; the compass and battery change only through their own
	 * setters.
	 */
	public void refresh() {
		updateClock();
	}
}
