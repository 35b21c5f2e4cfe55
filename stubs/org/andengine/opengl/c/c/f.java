/* Stand-in for the AndEngine engine, which is not rebuilt here: it keeps state and draws nothing. */
package org.andengine.opengl.c.c;

/**
 * Tiled texture region: its size is that of one tile.
 */
public class f extends b {
	public f(float width, float height, int columns, int rows) {
		super(width / columns, height / rows);
	}
}
