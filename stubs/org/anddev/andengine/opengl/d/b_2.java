// Stand-in for the engine's GL helper, not the engine.
package org.anddev.andengine.opengl.d;

import javax.microedition.khronos.opengles.GL10;

public class b_2 {

	/** Nothing to do without a renderer. */
	public static void n(GL10 gl) {
	}
}
