/* Stand-in for the AndEngine engine, which is not rebuilt here: it keeps state and draws nothing. */
package org.andengine.opengl.c;

/**
 * Texture options.
 */
public class f {
	public static final f b = new f();
}
