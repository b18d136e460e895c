// Stand-in for the engine's scene touch listener, not the engine.
package org.anddev.andengine.d.d;

public interface d_2 {

	boolean a(b_2 scene, org.anddev.andengine.e.a.a_2 event);
}
