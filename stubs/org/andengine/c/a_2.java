/* Stand-in for the AndEngine engine, which is not rebuilt here: it keeps state and draws nothing. */
package org.andengine.c;

import java.util.ArrayList;
import java.util.List;

/**
 * Entity with a position, a rotation and children.
 */
public class a_2 implements c_2 {
	private float x;
	private float y;
	private float rotation;
	private final List<c_2> children = new ArrayList<c_2>();

	public a_2() {
	}

	public a_2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public void b(c_2 child) {
		// Adds the child without checking or setting its parent, unlike AndEngine, which throws
		// IllegalStateException when the child already has a parent.
		children.add(child);
	}

	@Override
	public void a_(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/** Sets the rotation in degrees. */
	public void c(float rotation) {
		this.rotation = rotation;
	}

	/** Pre-draw hook, run just before this entity is drawn. */
	protected void a_(org.andengine.opengl.util.f glState, org.andengine.b.a.a_2 camera) {
	}

	@Override
	public void a(org.andengine.opengl.util.f glState, org.andengine.b.a.a_2 camera) {
		a_(glState, camera);
		for (c_2 child : children) {
			child.a(glState, camera);
		}
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getRotation() {
		return rotation;
	}

	public List<c_2> getChildren() {
		return children;
	}
}
