/* Stand-in for the AndEngine engine, which is not rebuilt here: it keeps state and draws nothing. */
package org.andengine.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Engine: runs its update handlers and draws its scene.
 */
public class a {
	private final org.andengine.b.a.a_2 camera;
	private final org.andengine.opengl.util.f glState = new org.andengine.opengl.util.f();
	private final List<b> updateHandlers = new ArrayList<b>();
	private org.andengine.c.e.b scene;

	public a(org.andengine.b.a.a_2 camera) {
		this.camera = camera;
	}

	/** Registers an update handler. */
	public void a(b updateHandler) {
		updateHandlers.add(updateHandler);
	}

	/** Sets the scene to show. */
	public void a(org.andengine.c.e.b scene) {
		this.scene = scene;
	}

	/** Runs every update handler with the elapsed seconds. */
	public void a(float secondsElapsed) {
		for (b updateHandler : updateHandlers) {
			updateHandler.a(secondsElapsed);
		}
	}

	/** Draws the scene. */
	public void b() {
		if (scene != null) {
			scene.a(glState, camera);
		}
	}

	public org.andengine.opengl.util.f getGLState() {
		return glState;
	}
}
