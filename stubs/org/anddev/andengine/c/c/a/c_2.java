// Stand-in for the engine's ratio resolution policy, not the engine.
package org.anddev.andengine.c.c.a;

public class c_2 {

	/**
	 * Both are ignored here; AndEngine's ratio policy keeps their ratio.
	 */
	public c_2(float width, float height) {
	}
}
