// Stand-in for the engine's texture manager, not the engine.
package org.anddev.andengine.opengl.c;

public class TextureManager {

	/** Load: nothing to do without a renderer. */
	public void a(a_2... textures) {
	}
}
