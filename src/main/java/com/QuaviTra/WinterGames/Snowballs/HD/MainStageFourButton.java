/*
 * Stage button for screen 4: ACTION_DOWN calls openScreen(4), and every other action is accepted
 * with true but ignored. The a(gl) override runs the superclass a(gl), then b_2.n(gl).
 */
package com.QuaviTra.WinterGames.Snowballs.HD;

import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

class MainStageFourButton extends org.anddev.andengine.d.f.d_2 {
	final MainActivity activity;

	MainStageFourButton(MainActivity mainActivity, float pX, float pY, org.anddev.andengine.opengl.c.e.b_2 pTextureRegion) {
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
			activity.openScreen(4);
		}
		return true;
	}
}
