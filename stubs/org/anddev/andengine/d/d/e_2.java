// Stand-in for the engine's touch area, not the engine.
package org.anddev.andengine.d.d;

public interface e_2 {

	/** Offered a touch at a scene point: true when it lies on the area and the area takes it. */
	boolean g(org.anddev.andengine.e.a.a_2 event);
}
