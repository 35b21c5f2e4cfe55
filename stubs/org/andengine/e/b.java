/* Stand-in for the AndEngine engine, which is not rebuilt here: it keeps state and draws nothing. */
package org.andengine.e;

/**
 * Called once the resources are created.
 */
public interface b {
	void a();
}
