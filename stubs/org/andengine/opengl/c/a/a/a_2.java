/* Stand-in for the AndEngine engine, which is not rebuilt here: it keeps state and draws nothing. */
package org.andengine.opengl.c.a.a;

/**
 * Bitmap texture atlas.
 */
public class a_2 {
	private final org.andengine.opengl.c.e textureManager;

	/**
	 * The width, height and options are ignored here.
	 */
	public a_2(org.andengine.opengl.c.e textureManager, int width, int height, org.andengine.opengl.c.f options) {
		this.textureManager = textureManager;
	}

	/** Loads the atlas into its texture manager. */
	public void f() {
		textureManager.a(this);
	}
}
