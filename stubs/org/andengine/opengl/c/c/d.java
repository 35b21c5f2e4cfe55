/* Stand-in for the AndEngine engine, which is not rebuilt here: it keeps state and draws nothing. */
package org.andengine.opengl.c.c;

/**
 * Texture region made from one whole asset.
 */
public class d extends b {
	public d(float width, float height) {
		super(width, height);
	}
}
