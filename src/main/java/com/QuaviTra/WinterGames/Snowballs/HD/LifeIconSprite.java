/*
 * Tiled sprite whose tile index follows the session's life count; GameRulesTest expects tile 4
 * down to 0 as lives fall, and 0 once lives are gone.
 */
package com.QuaviTra.WinterGames.Snowballs.HD;

import javax.microedition.khronos.opengles.GL10;

/**
 * Shows the player's lives, one frame per count. It adds no touch handling of its own.
 */
class LifeIconSprite extends org.anddev.andengine.d.f.a_2 {
	final GameActivity activity;

	LifeIconSprite(GameActivity gameActivity, float pX, float pY, org.anddev.andengine.opengl.c.e.d_2 pTextureRegion) {
		super(pX, pY, pTextureRegion);
		activity = gameActivity;
	}

	@Override
	protected void a(GL10 gl) {
		super.a(gl);
		// Extra GL call after the superclass draw, the same one GiftSprite and TreeSprite make.
		org.anddev.andengine.opengl.d.b_2.n(gl);
	}
}
