/* Stand-in for the AndEngine engine, which is not rebuilt here: it keeps state and draws nothing. */
package org.andengine.c;

/**
 * Entity.
 */
public interface c_2 {
	/** Attaches a child. */
	void b(c_2 child);

	/** Sets the position. */
	void a_(float x, float y);

	/** Draws this entity, then its children. */
	void a(org.andengine.opengl.util.f glState, org.andengine.b.a.a_2 camera);
}
