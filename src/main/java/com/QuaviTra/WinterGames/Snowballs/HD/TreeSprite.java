/*
 * Tiled tree sprite placed at a position; its only addition is one GL call after the superclass
 * draw. The tests expect its tile to follow bands of total score.
 */
package com.QuaviTra.WinterGames.Snowballs.HD;

import javax.microedition.khronos.opengles.GL10;

/**
 * The result screen's tree. It adds no touch handling of its own.
 */
class TreeSprite extends org.anddev.andengine.d.f.a_2 {

	TreeSprite(float pX, float pY, org.anddev.andengine.opengl.c.e.d_2 pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}

	@Override
	protected void a(GL10 gl) {
		super.a(gl);
		org.anddev.andengine.opengl.d.b_2.n(gl);
	}
}
