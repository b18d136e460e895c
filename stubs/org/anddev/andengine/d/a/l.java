// Stand-in for the engine's sequence modifier, not the engine.
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.c_2;
import org.anddev.andengine.f.a.e_2;
import org.anddev.andengine.f.a.g;

/**
 * Runs its modifiers one after the other.
 */
public class l implements e_2 {

	private final e_2[] modifiers;
	private int current;
	private boolean started;
	private g listener;

	public l(e_2... modifiers) {
		this.modifiers = modifiers;
	}

	public void a(g listener) {
		this.listener = listener;
	}

	@Override
	public float a(float seconds, c_2 item) {
		if (current == modifiers.length)
			return seconds;
		if (!started) {
			started = true;
			if (listener != null)
				listener.b(this, item);
		}
		for (; current < modifiers.length; current++)
			if ((seconds = modifiers[current].a(seconds, item)) < 0)
				return seconds;
		if (listener != null)
			listener.a(this, item);
		return seconds;
	}

	@Override
	public void a() {
		for (e_2 modifier : modifiers)
			modifier.a();
		current = 0;
		started = false;
	}
}
