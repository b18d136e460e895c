// Stand-in for the engine's modifier, not the engine.
package org.anddev.andengine.f.a;

public interface e_2 {

	/** Runs for the seconds on the item: the seconds left over once it has finished, below zero while it runs. */
	float a(float seconds, org.anddev.andengine.d.c_2 item);

	/** Back to the start. */
	void a();
}
