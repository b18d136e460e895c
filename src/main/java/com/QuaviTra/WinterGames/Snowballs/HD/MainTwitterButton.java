/*
 * Link button: on ACTION_DOWN it sends an ACTION_VIEW intent for a fixed web address and keeps
 * MainActivity open. Its a(gl) override runs b_2.n(gl) after the superclass a(gl).
 */
package com.QuaviTra.WinterGames.Snowballs.HD;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

class MainTwitterButton extends org.anddev.andengine.d.f.d_2 {
	final MainActivity activity;

	MainTwitterButton(MainActivity mainActivity, float pX, float pY, org.anddev.andengine.opengl.c.e.b_2 pTextureRegion) {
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
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/example_account"));
			activity.startActivity(intent);
		}
		// Every action returns true, though only ACTION_DOWN opens the page.
		return true;
	}
}
