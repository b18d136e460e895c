/*
 * Stage button for screen 2: ACTION_DOWN calls openScreen(2), and other actions fall through to
 * return true with no effect. Its a(gl) override adds b_2.n(gl) after the superclass a(gl).
 */
package com.QuaviTra.WinterGames.Snowballs.HD;

import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

class MainStageTwoButton extends org.anddev.andengine.d.f.d_2 {
	final MainActivity activity;

	MainStageTwoButton(MainActivity mainActivity, float pX, float pY, org.anddev.andengine.opengl.c.e.b_2 pTextureRegion) {
		super(pX, pY, pTextureRegion);
		activity = mainActivity;
	}

	@Override
	protected void a(GL10 gl) {
		super.a(gl);
		org.anddev.andengine.opengl.d.b_2.n(gl);
	}

	@Override
	public boolean a(org.anddev.andengine.e.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.e() == MotionEvent.ACTION_DOWN) {
			activity.openScreen(2);
		}
		return true;
	}
}
