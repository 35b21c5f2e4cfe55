package com.brateno.compass.yamaha.motocross.lwp;

import org.andengine.c.a_2;
import org.andengine.c.c_2;
import org.andengine.c.d.e;

import com.brateno.wallpaper.WallpaperContext;

/**
 * Computes the layout of a compass widget. A single sprite is rotated
 * depending on the sensor data.
 */
public class CompassWidget {

	private org.andengine.opengl.c.a.a.c texture;	
	private c_2 scene;
	private org.andengine.opengl.c.c.d compassRegion;
	private e compassSprite;
	private WallpaperContext context;
	
	public CompassWidget(WallpaperContext _context) {
		context = _context;
	}
	
	public void loadTexture() {
		// A single 512 by 512 texture holds only the compass image.
		texture = new org.andengine.opengl.c.a.a.c(context.getTextureManager(), 512, 512, org.andengine.opengl.c.f.b);		
		
		compassRegion = org.andengine.opengl.c.a.a.b.a(texture, 
				// asset location relative to the assets directory
				context, "compass/compass.png");
		try {
			texture.a(new org.andengine.opengl.c.a.b.a.a(0, 0, 0));
		} catch (org.andengine.opengl.c.a.b.a.f e) {
			e.printStackTrace();
		}		
		texture.f();
	}
	
	/**
	 * Rotates the compass sprite to the given angle.
	 */
	public void rotate(float angle) {
		// Calls made before layout are ignored.
		if (compassSprite != null)
			compassSprite.c(angle);
	}
	
	/**
	 * Layout the layers of the compass widget to be main entity sprite entity.
	 * Stores references of each layer so that they can be updated individually.
	 * 
	 * @param dx with respect to the particle of origin of coordinate of parent entity.
	 * @param dy with respect to the particle of origin of coordinate of parent entity.
	 */	
	public void layout(float dx, float dy) {
		// Reads compassRegion, so loadTexture must run before layout.
		scene = new a_2(dx - compassRegion.b() / 2f, dy - compassRegion.c() / 2f);
		
		compassSprite = new e(0, 0, compassRegion, context.getVertexBufferObjectManager());
		scene.b(compassSprite);
	}
	
	public c_2 getScene() {
		return scene;
	}
	
}
