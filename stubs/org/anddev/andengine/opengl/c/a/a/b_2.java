// Stand-in for the engine's texture atlas factory, not the engine.
package org.anddev.andengine.opengl.c.a.a;

import android.content.Context;

import org.anddev.andengine.opengl.c.TextureSource;
import org.anddev.andengine.opengl.c.e.d_2;

/**
 * Regions of asset images, opened under the base path and sized from their PNG headers.
 */
public class b_2 {

	private static String basePath = "";

	public static void a(String path) {
		basePath = path;
	}

	/** Places a source on the atlas: nothing to do without a renderer. */
	public static void a(a_2 atlas, TextureSource source, int x, int y) {
	}

	/**
	 * The atlas is left untouched, while the engine's factory also places the image on it.
	 */
	public static org.anddev.andengine.opengl.c.e.b_2 a(a_2 atlas, Context context, String path, int x, int y) {
		TextureSource image = new AssetTextureSource(context, basePath + path);
		return new org.anddev.andengine.opengl.c.e.b_2(x, y, image.a(), image.b());
	}

	public static d_2 a(a_2 atlas, Context context, String path, int x, int y, int columns, int rows) {
		TextureSource image = new AssetTextureSource(context, basePath + path);
		return new d_2(x, y, image.a(), image.b(), columns, rows);
	}
}
