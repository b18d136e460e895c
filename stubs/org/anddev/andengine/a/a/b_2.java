// Stand-in for the engine's music factory, not the engine.
package org.anddev.andengine.a.a;

import android.content.Context;

import java.io.IOException;

import org.anddev.andengine.a.VolumeManager;

public class b_2 {

	/** A clip of the asset; a missing one throws. */
	public static a_2 a(VolumeManager musicManager, Context context, String path) throws IOException {
		context.getAssets().open(path).close();
		return new a_2();
	}
}
