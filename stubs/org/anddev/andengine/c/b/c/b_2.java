// Stand-in for the engine's timer, not the engine.
package org.anddev.andengine.c.b.c;

/**
 * Calls its callback every time the given seconds have passed, once only unless autoReset.
 */
public class b_2 implements org.anddev.andengine.c.b.b_2 {

	private final float seconds;
	private final boolean autoReset;
	private final TimerCallback callback;
	private float elapsed;
	private boolean done;

	public b_2(float seconds, boolean autoReset, TimerCallback callback) {
		this.seconds = seconds;
		this.autoReset = autoReset;
		this.callback = callback;
	}

	@Override
	public void a_() {
		elapsed = 0;
		done = false;
	}

	@Override
	public void a_(float seconds) {
		for (elapsed += seconds; !done && elapsed >= this.seconds; elapsed -= this.seconds) {
			done = !autoReset;
			callback.a(this);
		}
	}
}
