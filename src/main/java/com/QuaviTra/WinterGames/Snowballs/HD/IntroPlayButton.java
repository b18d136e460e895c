/*
 * Start button of the intro: on ACTION_DOWN it forwards the LOCATION extra into a GameActivity
 * intent, sets SaveManager.initialized, finishes the intro and starts the game.
 */
package com.QuaviTra.WinterGames.Snowballs.HD;

import android.content.Intent;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

import game.core.SaveManager;

class IntroPlayButton extends org.anddev.andengine.d.f.d_2 {
	final IntroActivity activity;

	IntroPlayButton(IntroActivity introActivity, float pX, float pY, org.anddev.andengine.opengl.c.e.b_2 pTextureRegion) {
		super(pX, pY, pTextureRegion);
		activity = introActivity;
	}

	@Override
	protected void a(GL10 gl) {
		super.a(gl);
		org.anddev.andengine.opengl.d.b_2.n(gl);
	}

	@Override
	public boolean a(org.anddev.andengine.e.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.e() == MotionEvent.ACTION_DOWN) {
			Intent intent = new Intent(activity, GameActivity.class);
			intent.putExtra("LOCATION", activity.getIntent().getIntExtra("LOCATION", 1));
			// MainLoadTask reads this flag and, when it is set, calls showHighScoreScene once the
			// main scene is built.
			SaveManager.initialized = true;
			activity.finish();
			activity.startActivity(intent);
		}
		return true;
	}
}
