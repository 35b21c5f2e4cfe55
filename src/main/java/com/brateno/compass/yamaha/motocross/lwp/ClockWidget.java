package com.brateno.compass.yamaha.motocross.lwp;

import java.util.Calendar;

import org.andengine.c.a_2;
import org.andengine.c.c_2;
import org.andengine.c.d.e;

import com.brateno.wallpaper.WallpaperContext;

/**
 * Computes the layout for a clock widget.
 */
public class ClockWidget {

	/**
	 * Degrees per unit: a second or minute is 6 degrees, an hour is 30.
	 */
	public static float secondStep = 360f / 60f;
	public static float minuteStep = 360f / 60f;
	public static float hourStep = 360f / 12f;

	private WallpaperContext context;
	private org.andengine.opengl.c.a.a.c texture;	
	private c_2 scene;
	
	private org.andengine.opengl.c.c.d faceTexture;
	private e faceSprite;
	
	private org.andengine.opengl.c.c.d hourTexture;
	private e hourSprite;	
	
	private org.andengine.opengl.c.c.d minuteTexture;
	private e minuteSprite;
	
	private org.andengine.opengl.c.c.d secondTexture;
	private e secondSprite;
	
	public ClockWidget(WallpaperContext _context) {
		context = _context;
	}
	
	public void loadTextures() {
		// One 1024 by 1024 texture holds the face and all three hands.
		texture = new org.andengine.opengl.c.a.a.c(context.getTextureManager(), 1024, 1024, org.andengine.opengl.c.f.b);		
		
		faceTexture = org.andengine.opengl.c.a.a.b.a(texture, 
				// asset location relative to the assets directory
				context, "clock/clock.png");
		
		hourTexture = org.andengine.opengl.c.a.a.b.a(texture, 
				// asset location relative to the assets directory
				context, "clock/hour_hand.png");	
		
		minuteTexture = org.andengine.opengl.c.a.a.b.a(texture, 
				// asset location relative to the assets directory
				context, "clock/minute_hand.png");	
		
		secondTexture = org.andengine.opengl.c.a.a.b.a(texture, 
				// asset location relative to the assets directory
				context, "clock/second_hand.png");				
		try {
			texture.a(new org.andengine.opengl.c.a.b.a.a(0, 1, 1));					
		} catch (org.andengine.opengl.c.a.b.a.f e) {
			e.printStackTrace();
		}		
		texture.f();			
	}
	
	/**
	 * Layout the layers of the clock widget to be main entity sprite entity.
	 * Stores references of each layer so that they can be updated individually.
	 * 
	 * @param dx with respect to the particle of origin of coordinate of parent entity.
	 * @param dy with respect to the particle of origin of coordinate of parent entity.
	 */	
	public void layout(float dx, float dy) {
		// Reads faceTexture, so loadTextures must run before layout.
		scene = new a_2(dx - faceTexture.b() / 2f, dy - faceTexture.c() / 2f);
		
		// all hands are centred on the face using the hour hand's size
		float diffX = faceTexture.b() / 2f - hourTexture.b() / 2f; 
		float diffY = faceTexture.c() / 2f - hourTexture.c() / 2f;
		
		faceSprite = new e(0, 0, faceTexture, context.getVertexBufferObjectManager());
		hourSprite = new e(diffX, diffY, hourTexture, context.getVertexBufferObjectManager());
		faceSprite.b(hourSprite);
		
		minuteSprite = new e(diffX, diffY, minuteTexture, context.getVertexBufferObjectManager());
		faceSprite.b(minuteSprite);
		
		secondSprite = new e(diffX, diffY, secondTexture, context.getVertexBufferObjectManager());
		faceSprite.b(secondSprite);
		scene.b(faceSprite);
	}

	/**
	 * Queries the system and rotates the hands of the widget.
	 */
	public void updateTime() {
		// Calls made before layout do nothing.
		if (secondSprite != null && minuteSprite != null && hourSprite != null) {
			Calendar cal = Calendar.getInstance();
			int second = cal.get(Calendar.SECOND);
			int minute = cal.get(Calendar.MINUTE);
			// HOUR is 0..11, which matches the 12 steps of hourStep.
			int hour = cal.get(Calendar.HOUR);
			
			secondSprite.c(second * secondStep);			
			// The minute hand also advances within each minute: at 30 min 20 s it is 180 + 0.1*20
			// = 182 degrees.
			minuteSprite.c(minute * minuteStep + (minuteStep / 60f) * second);
			// At 3:30:00 the hour hand is 3*30 + 0.5*30 = 105 degrees.
			hourSprite.c(hour * hourStep + (hourStep / 60f) * minute + (hourStep / 60f / 60f) * second);
		}		
	}
	
	public c_2 getScene() {
		return scene;
	}
}
