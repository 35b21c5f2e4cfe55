/* Stand-in for the AndEngine engine, which is not rebuilt here: it keeps state and draws nothing. */
package org.andengine.c.e;

/**
 * Scene: the root entity that the engine shows, with a background and a scale.
 */
public class b extends org.andengine.c.a_2 {
	private org.andengine.c.b.a.d background;
	private float scale = 1f;

	/** Sets the background. */
	public void a(org.andengine.c.b.a.d background) {
		this.background = background;
	}

	/** Sets the scale. */
	public void d(float scale) {
		this.scale = scale;
	}

	public org.andengine.c.b.a.d getBackground() {
		return background;
	}

	public float getScale() {
		return scale;
	}
}
