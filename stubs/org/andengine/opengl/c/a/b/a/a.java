/* Stand-in for the AndEngine engine, which is not rebuilt here: it keeps state and draws nothing. */
package org.andengine.opengl.c.a.b.a;

/**
 * Builder that places regions in an atlas, with its spacing and padding.
 */
public class a {
	/**
	 * All three values are ignored.
	 */
	public a(int sourceSpacing, int sourcePadding, int atlasPadding) {
	}
}
