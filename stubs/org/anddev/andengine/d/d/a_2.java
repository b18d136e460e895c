// Stand-in for the engine's camera scene, not the engine.
package org.anddev.andengine.d.d;

public class a_2 extends b_2 {

	private boolean backgroundEnabled = true;

	/**
	 * The camera is ignored here, while the engine's camera scene maps touches through it.
	 */
	public a_2(org.anddev.andengine.c.a.a_2 camera) {
		super(1);
	}

	public void b(boolean enabled) {
		backgroundEnabled = enabled;
	}
}
