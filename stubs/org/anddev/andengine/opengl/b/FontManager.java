// Stand-in for the engine's font manager, not the engine.
package org.anddev.andengine.opengl.b;

public class FontManager {

	/** Load: nothing to do without a renderer. */
	public void a(a_2 font) {
	}
}
