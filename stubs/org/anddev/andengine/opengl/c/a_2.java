// Stand-in for the engine's texture, not the engine.
package org.anddev.andengine.opengl.c;

public class a_2 {

	private final int width;
	private final int height;

	public a_2(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
