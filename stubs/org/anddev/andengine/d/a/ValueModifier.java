// Stand-in for the engine's from-to modifier, not the engine.
package org.anddev.andengine.d.a;

import org.anddev.andengine.d.c_2;
import org.anddev.andengine.f.a.e_2;
import org.anddev.andengine.f.a.g;

/**
 * Goes linearly from one value to another over its duration, setting the value on its entity.
 */
public abstract class ValueModifier implements e_2 {

	private final float duration;
	private final float from;
	private final float to;
	private float elapsed;
	private boolean started;
	private boolean finished;
	private g listener;

	ValueModifier(float duration, float from, float to) {
		this.duration = duration;
		this.from = from;
		this.to = to;
	}

	public void a(g listener) {
		this.listener = listener;
	}

	abstract void a(c_2 item, float value);

	@Override
	public float a(float seconds, c_2 item) {
		if (finished)
			return seconds;
		if (!started) {
			started = true;
			if (listener != null)
				listener.b(this, item);
		}
		float left = elapsed + seconds - duration;
		elapsed = Math.min(duration, elapsed + seconds);
		a(item, from + (to - from) * elapsed / duration);
		if (left < 0)
			return left;
		finished = true;
		if (listener != null)
			listener.a(this, item);
		return left;
	}

	@Override
	public void a() {
		elapsed = 0;
		started = finished = false;
	}
}
