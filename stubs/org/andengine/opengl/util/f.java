/* Stand-in for the AndEngine engine, which is not rebuilt here: it keeps state and draws nothing. */
package org.andengine.opengl.util;

/**
 * GL state.
 */
public class f {
	private boolean dither;

	/** Turns dithering on. */
	public void d() {
		// Only records the flag and makes no GL call.
		dither = true;
	}

	public boolean isDitherEnabled() {
		return dither;
	}
}
