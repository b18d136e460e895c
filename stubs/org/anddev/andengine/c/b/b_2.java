// Stand-in for the engine's update handler, not the engine.
package org.anddev.andengine.c.b;

public interface b_2 {

	/** Reset. */
	void a_();

	/** One update of the given seconds. */
	void a_(float seconds);
}
