// Stand-in for the engine's rotation modifier, not the engine.
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.c_2;

public class j extends ValueModifier {

	public j(float duration, float fromDegrees, float toDegrees) {
		super(duration, fromDegrees, toDegrees);
	}

	@Override
	void a(c_2 item, float degrees) {
		item.b(degrees);
	}
}
