/*
 * Stage button for screen 3: on ACTION_DOWN it calls openScreen(3), and any other action changes
 * nothing yet still returns true. The a(gl) override follows the superclass a(gl) with b_2.n(gl).
 */
package com.QuaviTra.WinterGames.Snowballs.HD;

import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

class MainStageThreeButton extends org.anddev.andengine.d.f.d_2 {
	final MainActivity activity;

	MainStageThreeButton(MainActivity mainActivity, float pX, float pY, org.anddev.andengine.opengl.c.e.b_2 pTextureRegion) {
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
			activity.openScreen(3);
		}
		return true;
	}
}
