// Stand-in for the engine's x modifier, not the engine.
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.c_2;

public class g extends ValueModifier {

	public g(float duration, float fromX, float toX) {
		super(duration, fromX, toX);
	}

	@Override
	void a(c_2 item, float x) {
		item.a_(x, item.i());
	}
}
