/* Stand-in for the AndEngine engine, which is not rebuilt here: it keeps state and draws nothing. */
package org.andengine.opengl.c.a.a;

/**
 * Bitmap texture atlas whose regions are placed by a builder.
 */
public class c extends a_2 {
	public c(org.andengine.opengl.c.e textureManager, int width, int height, org.andengine.opengl.c.f options) {
		super(textureManager, width, height, options);
	}

	/** Places the regions; nothing is drawn, so there is nothing to place. */
	public void a(org.andengine.opengl.c.a.b.a.a builder) throws org.andengine.opengl.c.a.b.a.f {
	}
}
