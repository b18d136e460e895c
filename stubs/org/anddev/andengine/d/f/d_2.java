// Stand-in for the engine's sprite, not the engine.
package org.anddev.andengine.d.f;

import javax.microedition.khronos.opengles.GL10;

/**
 * An entity the size of its region.
 */
public class d_2 extends org.anddev.andengine.d.c_2 {

	public d_2(float x, float y, org.anddev.andengine.opengl.c.e.b_2 region) {
		super(x, y);
		width = region.a();
		height = region.b();
	}

	/** Draw hook; there is no renderer to call it. */
	protected void a(GL10 gl) {
	}
}
