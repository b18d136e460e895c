package com.QuaviTra.WinterGames.Snowballs.HD;

import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

class MainSoundButton extends org.anddev.andengine.d.f.d_2 {
	final MainActivity activity;

	MainSoundButton(MainActivity mainActivity, float pX, float pY, org.anddev.andengine.opengl.c.e.b_2 pTextureRegion) {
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
		// Unlike the other buttons, this one acts on touch-up, so the sound toggles only after the
		// finger lifts.
		if (pSceneTouchEvent.e() == MotionEvent.ACTION_UP) {
			activity.toggleSound();
		}
		return true;
	}
}
