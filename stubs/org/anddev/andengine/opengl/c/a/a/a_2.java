// Stand-in for the engine's bitmap texture atlas, not the engine.
package org.anddev.andengine.opengl.c.a.a;

public class a_2 extends org.anddev.andengine.opengl.c.a_2 {

	/**
	 * The options are ignored, while the engine applies their filtering and wrapping.
	 */
	public a_2(int width, int height, org.anddev.andengine.opengl.c.f_2 options) {
		super(width, height);
	}
}
