// Stand-in for the engine's stroke font, not the engine.
package org.anddev.andengine.opengl.b;

import android.graphics.Typeface;

public class f_2 extends a_2 {

	/**
	 * Only the size is kept, while the engine's stroke font draws its glyphs with the typeface,
	 * colours and stroke.
	 */
	public f_2(org.anddev.andengine.opengl.c.a_2 texture, Typeface typeface, float size, boolean antiAlias, int color, float strokeWidth, int strokeColor, boolean strokeOnly) {
		super(size);
	}
}
