/* Stand-in for the AndEngine engine, which is not rebuilt here: it keeps state and draws nothing. */
package org.andengine.c.d;

/**
 * Sprite showing one texture region.
 */
public class e extends org.andengine.c.a_2 {
	public e(float x, float y, org.andengine.opengl.c.c.b region, org.andengine.opengl.d.e vertexBufferObjectManager) {
		// The region is ignored here, while AndEngine sizes the sprite from it.
		super(x, y);
	}
}
