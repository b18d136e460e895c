package com.QuaviTra.WinterGames.Snowballs.HD;

import android.view.MotionEvent;

class MainSwipeButton extends org.anddev.andengine.d.g.a_2 {
	final MainActivity activity;

	MainSwipeButton(MainActivity mainActivity, float pX, float pY, org.anddev.andengine.opengl.b.a_2 pFont, String pText, int pCapacity) {
		super(pX, pY, pFont, pText, pCapacity);
		activity = mainActivity;

	}

	@Override
	public boolean a(org.anddev.andengine.e.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Down calls b(-10) and other actions restore b(0). Only up plays the click and opens the
		// town.
		switch (pSceneTouchEvent.e()) {
		case MotionEvent.ACTION_DOWN:
			b(-10.0f);
			break;
		case MotionEvent.ACTION_UP:
			MainActivity.playPickUpSound();
			activity.showHighScoreScene();
			break;
		default:
			b(0.0f);
		}
		return true;
	}
}
