// Stand-in for the engine's texture source, not the engine.
package org.anddev.andengine.opengl.c;

public interface TextureSource {

	/** The width. */
	int a();

	/** The height. */
	int b();
}
