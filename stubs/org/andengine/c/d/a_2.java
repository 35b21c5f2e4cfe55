/* Stand-in for the AndEngine engine, which is not rebuilt here: it keeps state and draws nothing. */
package org.andengine.c.d;

/**
 * Sprite showing one tile of a tiled texture region.
 */
public class a_2 extends e {
	private int tile;

	public a_2(float x, float y, org.andengine.opengl.c.c.f region, org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(x, y, region, vertexBufferObjectManager);
	}

	/** Sets the current tile. */
	public void a(int tile) {
		this.tile = tile;
	}

	public int getCurrentTileIndex() {
		return tile;
	}
}
