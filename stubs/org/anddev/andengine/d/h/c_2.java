// Stand-in for the engine's FPS logger, not the engine.
package org.anddev.andengine.d.h;

/**
 * Logs nothing, unlike the engine's logger, which reports frames per second to the log.
 */
public class c_2 implements org.anddev.andengine.c.b.b_2 {

	@Override
	public void a_() {
	}

	@Override
	public void a_(float seconds) {
	}
}
