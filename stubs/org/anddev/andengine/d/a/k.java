// Stand-in for the engine's scale modifier, not the engine.
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.c_2;

public class k extends ValueModifier {

	public k(float duration, float fromScale, float toScale) {
		super(duration, fromScale, toScale);
	}

	@Override
	void a(c_2 item, float scale) {
		item.e(scale);
	}
}
