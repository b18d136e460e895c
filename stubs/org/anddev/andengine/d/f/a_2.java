// Stand-in for the engine's animated sprite, not the engine.
package org.anddev.andengine.d.f;

/**
 * A sprite the size of one tile, showing one tile at a time.
 */
public class a_2 extends d_2 {

	private int tile;
	private long[] durations;
	private int first;
	private int last;
	private boolean loop;
	private float frameMillis;

	public a_2(float x, float y, org.anddev.andengine.opengl.c.e.d_2 region) {
		super(x, y, region);
		width = region.c();
		height = region.d();
	}

	/** Shows the tile and stops any animation. */
	public void b(int tile) {
		this.tile = tile;
		durations = null;
	}

	public void a(long[] durations, int first, int last, boolean loop) {
		this.durations = durations;
		this.first = first;
		this.last = last;
		this.loop = loop;
		tile = first;
		frameMillis = 0;
	}

	public int getCurrentTileIndex() {
		return tile;
	}

	@Override
	protected void a(float seconds) {
		super.a(seconds);
		for (frameMillis += seconds * 1000; durations != null && frameMillis >= durations[tile - first];) {
			frameMillis -= durations[tile - first];
			if (tile < last)
				tile++;
			else if (loop)
				tile = first;
			else
				durations = null;
		}
	}
}
