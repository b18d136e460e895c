/*
 * A d_2 subclass placed at pX, pY with the given texture region, holding the GameActivity; its
 * a(gl) override runs the superclass a(gl) first and then b_2.n(gl) on the same GL10.
 */
package com.QuaviTra.WinterGames.Snowballs.HD;

import javax.microedition.khronos.opengles.GL10;

class GameBackgroundSprite extends org.anddev.andengine.d.f.d_2 {
	final GameActivity activity;

	GameBackgroundSprite(GameActivity gameActivity, float pX, float pY,
			org.anddev.andengine.opengl.c.e.b_2 pTextureRegion) {
		super(pX, pY, pTextureRegion);
		activity = gameActivity;
	}

	@Override
	protected void a(GL10 gl) {
		super.a(gl);
		org.anddev.andengine.opengl.d.b_2.n(gl);
	}
}
