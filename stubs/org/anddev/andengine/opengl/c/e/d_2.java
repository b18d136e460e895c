// Stand-in for the engine's tiled texture region, not the engine.
package org.anddev.andengine.opengl.c.e;

public class d_2 extends b_2 {

	private final int columns;
	private final int rows;

	public d_2(int x, int y, int width, int height, int columns, int rows) {
		super(x, y, width, height);
		this.columns = columns;
		this.rows = rows;
	}

	/** The width of one tile. */
	public int c() {
		return a() / columns;
	}

	/** The height of one tile. */
	public int d() {
		return b() / rows;
	}
}
