/* Stand-in for the AndEngine engine, which is not rebuilt here: it keeps state and draws nothing. */
package org.andengine.opengl.c.a.a;

import android.content.Context;

/**
 * Makes texture regions from assets, sized as the asset image under the base path.
 */
public class b {
	private static String basePath = "";

	/** Sets the asset base path. */
	public static void a(String path) {
		basePath = path;
	}

	private static org.andengine.opengl.c.a.a.a.a source(Context context, String path) {
		return org.andengine.opengl.c.a.a.a.a.a(context.getAssets(), basePath + path);
	}

	public static org.andengine.opengl.c.c.d a(c atlas, Context context, String path) {
		org.andengine.opengl.c.a.a.a.a image = source(context, path);
		return new org.andengine.opengl.c.c.d(image.getWidth(), image.getHeight());
	}

	public static org.andengine.opengl.c.c.f a(c atlas, Context context, String path, int columns, int rows) {
		org.andengine.opengl.c.a.a.a.a image = source(context, path);
		return new org.andengine.opengl.c.c.f(image.getWidth(), image.getHeight(), columns, rows);
	}

	/**
	 * The atlas, x and y are ignored, so unlike AndEngine the image is never placed in the atlas.
	 */
	public static org.andengine.opengl.c.c.b a(a_2 atlas, Context context, String path, int x, int y) {
		org.andengine.opengl.c.a.a.a.a image = source(context, path);
		return new org.andengine.opengl.c.c.b(image.getWidth(), image.getHeight());
	}
}
