// Stand-in for the engine's alpha modifier, not the engine.
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.c_2;

public class a_2 extends ValueModifier {

	public a_2(float duration, float fromAlpha, float toAlpha) {
		super(duration, fromAlpha, toAlpha);
	}

	@Override
	void a(c_2 item, float alpha) {
		item.p(alpha);
	}
}
