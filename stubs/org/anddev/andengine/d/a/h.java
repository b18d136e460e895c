// Stand-in for the engine's y modifier, not the engine.
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.c_2;

/**
 * Always linear: an ease is taken and not used.
 */
public class h extends ValueModifier {

	public h(float duration, float fromY, float toY) {
		super(duration, fromY, toY);
	}

	public h(float duration, float fromY, float toY, org.anddev.andengine.f.a.a.b_2 ease) {
		super(duration, fromY, toY);
	}

	@Override
	void a(c_2 item, float y) {
		item.a_(item.h(), y);
	}
}
