/* Stand-in for the AndEngine engine, which is not rebuilt here: it keeps state and draws nothing. */
package org.andengine.c.b.a;

/**
 * Background that repeats an asset image over the given area.
 */
public class d {
	private final float width;

	public d(float width, float height, org.andengine.opengl.c.e textureManager, org.andengine.opengl.c.a.a.a.a source, org.andengine.opengl.d.e vertexBufferObjectManager) {
		// The height, texture manager and image source are ignored here.
		this.width = width;
	}

	public float getWidth() {
		return width;
	}
}
