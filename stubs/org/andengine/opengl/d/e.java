/* Stand-in for the AndEngine engine, which is not rebuilt here: it keeps state and draws nothing. */
package org.andengine.opengl.d;

/**
 * Vertex buffer object manager.
 */
public class e {
}
