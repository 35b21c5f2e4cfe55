/* Stand-in for the AndEngine engine, which is not rebuilt here: it keeps state and draws nothing. */
package org.andengine.a;

/**
 * Update handler, run by the engine on each update.
 */
public interface b {
	void a(float secondsElapsed);
}
