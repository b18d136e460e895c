// Stand-in for the engine's texture region, not the engine.
package org.anddev.andengine.opengl.c.e;

public class b_2 {

	private final int x;
	private final int y;
	private final int width;
	private final int height;

	public b_2(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/** The width. */
	public int a() {
		return width;
	}

	/** The height. */
	public int b() {
		return height;
	}
}
