// Stand-in for the engine's circle particle emitter, not the engine.
package org.anddev.andengine.d.b.a;

public class c_2 {

	private float x;
	private float y;
	private final float radius;

	public c_2(float x, float y, float radius) {
		this.x = x;
		this.y = y;
		this.radius = radius;
	}

	public void a(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
