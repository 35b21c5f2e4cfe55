package com.brateno.compass.yamaha.motocross.lwp;

import org.andengine.c.c_2;
import org.andengine.c.d.a_2;

import com.brateno.wallpaper.WallpaperContext;

/**
 * Computes the layout for a battery widget. Splits the battery '71' in two digits and
 * layouts them in a convenient way.
 */
public class BatteryWidget {

	private WallpaperContext context;
	private org.andengine.opengl.c.c.f digitRegion;	
	private org.andengine.opengl.c.a.a.c texture;
	private a_2 topTensSprite;
	private a_2 topOnesSprite;
	private a_2 bottomTensSprite;
	private a_2 bottomOnesSprite;
	private c_2 scene;

	public BatteryWidget(WallpaperContext _context) {
		context = _context;
	}
	
	/**
	 * Splits a number into digits that will be printed separately.
	 */
	public static int[] splitDigits(int number, int base) {	
		// Example: 71 gives {7, 1}; 5 gives {0, 5}.
		int[] result = new int[2];
		int digit = number % base;
		int tens = digit / 10;
		result[0] = tens;
		result[1] = digit % 10;
		return result;
	}
	
	public void loadTexture() {
		// The digit strip is held in a 256 by 32 texture.
		texture = new org.andengine.opengl.c.a.a.c(context.getTextureManager(), 256, 32, org.andengine.opengl.c.f.b);		
		
		// The 10 tiles hold one digit each, matching the 0..9 values that splitDigits returns.
		digitRegion = org.andengine.opengl.c.a.a.b.a(texture, 
				// asset location relative to the assets directory
				context, "battery/battery_digits.png", 
				// columns and rows into which 
				// the original image is split (tiles)
				10, 1); 			
		try {
			texture.a(new org.andengine.opengl.c.a.b.a.a(0, 0, 0));
		} catch (org.andengine.opengl.c.a.b.a.f e) {
			e.printStackTrace();
		}		
		texture.f();
	}
	
	/**
	 * Layout the layers of the battery widget to be main entity sprite entity.
	 * Stores references of each layer so that they can be updated individually.
	 * 
	 * @param dx with respect to the particle of origin of coordinate of parent entity.
	 * @param dy with respect to the particle of origin of coordinate of parent entity.
	 */
	public void layout(float dx, float dy) {
		// All four digit sprites are placed relative to this origin at (dx, dy).
		scene = new org.andengine.c.a_2(dx, dy);
		
		// Top row sits 171 units above the origin; the tens digit is 11 units left of the ones
		// digit.
		topTensSprite = new a_2(-13, -342f/2f, digitRegion, context.getVertexBufferObjectManager());
		topOnesSprite = new a_2(-2, -342f/2f, digitRegion, context.getVertexBufferObjectManager());
		
		// Bottom row sits 141 units below the origin, using the same column offsets as the top
		// row.
		bottomTensSprite = new a_2(-13, 282f/2f, digitRegion, context.getVertexBufferObjectManager());
		bottomOnesSprite = new a_2(-2, 282f/2f, digitRegion, context.getVertexBufferObjectManager());
		
		scene.b(topTensSprite);
		scene.b(topOnesSprite);
		scene.b(bottomTensSprite);
		scene.b(bottomOnesSprite);
	}
	
	/**
	 * Splits into digits and shows the new battery level. 
	 * 
	 * The digits will be rendered in the layers reserved for battery level and
	 * temperature respectively.
	 */
	public void setBatteryLevel(int level, float temperature) {
		// Level is clamped to 0..100 and the temperature to 0..99.
		if (level < 0)
			level = 0;
		
		if (level > 100)
			level = 100;
		
		if (temperature < 0)
			temperature = 0;
		
		if (temperature > 99)
			temperature = 99;
		
		// The sprites stay null until layout() runs, so any call made before layout only clamps
		// the values.
		if (topTensSprite != null && topOnesSprite != null) {
			int[] digits = splitDigits(level, 100);
			topTensSprite.a(digits[0]);
			topOnesSprite.a(digits[1]);
		}
		
		if (bottomTensSprite != null && bottomOnesSprite != null) {
			// The temperature is truncated to a whole number, so 3.9 is shown as 03.
			int[] digits = splitDigits((int)temperature, 100);
			bottomTensSprite.a(digits[0]);
			bottomOnesSprite.a(digits[1]);
		}
	}
	
	public c_2 getScene() {
		return scene;
	}
	
}
