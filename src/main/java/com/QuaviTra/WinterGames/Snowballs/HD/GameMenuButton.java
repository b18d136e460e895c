/*
 * Touch target that, on ACTION_DOWN, finishes the GameActivity and starts MainActivity; its a(gl)
 * override runs the superclass a(gl) and then b_2.n(gl).
 */
package com.QuaviTra.WinterGames.Snowballs.HD;

import android.content.Intent;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

class GameMenuButton extends org.anddev.andengine.d.f.d_2 {
	final GameActivity activity;

	GameMenuButton(GameActivity gameActivity, float pX, float pY, org.anddev.andengine.opengl.c.e.b_2 pTextureRegion) {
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
		if (pSceneTouchEvent.e() == MotionEvent.ACTION_DOWN) {
			activity.finish();
			activity.startActivity(new Intent(activity, MainActivity.class));
		}
		// Returns true for every action, not only ACTION_DOWN.
		return true;
	}
}
