/* Stand-in for the AndEngine engine, which is not rebuilt here: it keeps state and draws nothing. */
package org.andengine.opengl.c.a.b.a;

/**
 * Thrown when a builder cannot place the regions.
 */
public class f extends Exception {
	private static final long serialVersionUID = 1L;
}
