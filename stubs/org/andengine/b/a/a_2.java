/* Stand-in for the AndEngine engine, which is not rebuilt here: it keeps state and draws nothing. */
package org.andengine.b.a;

/**
 * Camera.
 */
public class a_2 {
}
