/* Stand-in for the AndEngine engine, which is not rebuilt here: it keeps state and draws nothing. */
package org.andengine.opengl.c;

import java.util.ArrayList;
import java.util.List;

/**
 * Texture manager: holds the textures that were loaded.
 */
public class e {
	private final List<Object> loaded = new ArrayList<Object>();

	public void a(Object texture) {
		// Adds duplicates, unlike AndEngine, which keeps each texture once.
		loaded.add(texture);
	}

	public List<Object> getLoadedTextures() {
		return loaded;
	}
}
