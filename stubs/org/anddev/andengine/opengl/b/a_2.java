// Stand-in for the engine's font, not the engine.
package org.anddev.andengine.opengl.b;

public class a_2 {

	private final float size;

	public a_2(float size) {
		this.size = size;
	}

	/** The size. */
	public float a() {
		return size;
	}
}
