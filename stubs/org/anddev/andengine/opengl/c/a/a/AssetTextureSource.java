// Stand-in for the engine's asset texture source, not the engine.
package org.anddev.andengine.opengl.c.a.a;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.anddev.andengine.opengl.c.TextureSource;

/**
 * A PNG from the assets, sized from its header. A missing file throws.
 */
public class AssetTextureSource implements TextureSource {

	private final int width;
	private final int height;

	public AssetTextureSource(Context context, String path) {
		try (DataInputStream in = new DataInputStream(context.getAssets().open(path))) {
			// Only a PNG header is read here: the 16 skipped bytes are the signature plus the IHDR
			// length and type. The engine decodes any bitmap format.
			in.skipBytes(16);
			width = in.readInt();
			height = in.readInt();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public int a() {
		return width;
	}

	@Override
	public int b() {
		return height;
	}
}
