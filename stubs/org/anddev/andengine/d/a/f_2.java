// Stand-in for the engine's loop modifier, not the engine.
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.c_2;
import org.anddev.andengine.f.a.e_2;

/**
 * Restarts its modifier each time it finishes, forever.
 */
public class f_2 implements e_2 {

	private final e_2 modifier;

	public f_2(e_2 modifier) {
		this.modifier = modifier;
	}

	@Override
	public float a(float seconds, c_2 item) {
		while ((seconds = modifier.a(seconds, item)) >= 0)
			modifier.a();
		return seconds;
	}

	@Override
	public void a() {
		modifier.a();
	}
}
