/*
 * Collectable gift sprite: a down touch while b_() returns true calls a(false) and then
 * rewardBalls on the activity. Drawing adds one GL call after the superclass draw, the same call
 * LifeIconSprite and TreeSprite make.
 */
package com.QuaviTra.WinterGames.Snowballs.HD;

import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

class GiftSprite extends org.anddev.andengine.d.f.d_2 {
	final GameActivity activity;

	GiftSprite(GameActivity gameActivity, float pX, float pY, org.anddev.andengine.opengl.c.e.b_2 pTextureRegion) {
		super(pX, pY, pTextureRegion);
		activity = gameActivity;
	}

	@Override
	protected void a(GL10 gl) {
		super.a(gl);
		org.anddev.andengine.opengl.d.b_2.n(gl);
	}

	@Override
	public boolean a(org.anddev.andengine.e.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Touch-down on a shown gift picks it up. A shown gift consumes every touch action; a hidden one passes it on.
		if (!b_()) {
			return false;
		}
		if (pSceneTouchEvent.e() == MotionEvent.ACTION_DOWN) {
			a(false);
			// rewardBalls decides the amount; GameRulesTest expects 5 to 14 extra balls when
			// ballCount is below 50, and no balls and no gift counted at 50 or above.
			activity.rewardBalls();
		}
		return true;
	}
}
