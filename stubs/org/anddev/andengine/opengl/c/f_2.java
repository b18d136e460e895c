// Stand-in for the engine's texture options, not the engine.
package org.anddev.andengine.opengl.c;

public class f_2 {

	public static final f_2 f = new f_2();
}
