// Stand-in for the engine's camera, not the engine.
package org.anddev.andengine.c.a;

public class a_2 {

	private float x;
	private float y;
	private final float width;
	private final float height;
	private org.anddev.andengine.c.a.a.a_2 hud;

	public a_2(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void a(org.anddev.andengine.c.a.a.a_2 hud) {
		this.hud = hud;
	}

	public org.anddev.andengine.c.a.a.a_2 m() {
		return hud;
	}

	public void a(float centerX, float centerY) {
		x = centerX - width / 2;
		y = centerY - height / 2;
	}

	public float h() {
		return height;
	}
}
