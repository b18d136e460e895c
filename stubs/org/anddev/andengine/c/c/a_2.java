// Stand-in for the engine's engine options, not the engine.
package org.anddev.andengine.c.c;

public class a_2 {

	private final org.anddev.andengine.c.a.a_2 camera;

	public a_2(boolean fullscreen, b_2 orientation, org.anddev.andengine.c.c.a.c_2 resolutionPolicy, org.anddev.andengine.c.a.a_2 camera) {
		this.camera = camera;
	}

	/** Needs sound. */
	public a_2 a(boolean needsSound) {
		// Ignored here; AndEngine's EngineOptions stores it.
		return this;
	}

	/** Needs music. */
	public a_2 b(boolean needsMusic) {
		return this;
	}

	/** The camera. */
	public org.anddev.andengine.c.a.a_2 c() {
		return camera;
	}
}
