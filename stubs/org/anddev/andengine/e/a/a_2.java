// Stand-in for the engine's touch event, not the engine.
package org.anddev.andengine.e.a;

import android.view.MotionEvent;

public class a_2 {

	private final int action;
	private final float x;
	private final float y;

	public a_2(int action, float x, float y) {
		this.action = action;
		this.x = x;
		this.y = y;
	}

	public int e() {
		return action;
	}

	public boolean f() {
		return action == MotionEvent.ACTION_DOWN;
	}

	public float b() {
		return x;
	}

	public float c() {
		return y;
	}
}
