// Stand-in for the engine's parallel modifier, not the engine.
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.c_2;
import org.anddev.andengine.f.a.e_2;

/**
 * Runs its modifiers together; it has finished when all have.
 */
public class i implements e_2 {

	private final e_2[] modifiers;

	public i(e_2... modifiers) {
		this.modifiers = modifiers;
	}

	@Override
	public float a(float seconds, c_2 item) {
		float left = seconds;
		for (e_2 modifier : modifiers)
			left = Math.min(left, modifier.a(seconds, item));
		return left;
	}

	@Override
	public void a() {
		for (e_2 modifier : modifiers)
			modifier.a();
	}
}
