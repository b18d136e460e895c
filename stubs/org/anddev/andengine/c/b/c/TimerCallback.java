// Stand-in for the engine's timer callback, not the engine.
package org.anddev.andengine.c.b.c;

public interface TimerCallback {

	/** The timer's time has come. */
	void a(b_2 timer);
}
