/*
 * An a_2 subclass built from a d_2 texture region and holding MainActivity; its a(gl) override
 * runs the superclass a(gl) and then b_2.n(gl).
 */
package com.QuaviTra.WinterGames.Snowballs.HD;

import javax.microedition.khronos.opengles.GL10;

class MainLogoSprite extends org.anddev.andengine.d.f.a_2 {
	final MainActivity activity;

	MainLogoSprite(MainActivity mainActivity, float pX, float pY, org.anddev.andengine.opengl.c.e.d_2 pTextureRegion) {
		super(pX, pY, pTextureRegion);
		activity = mainActivity;

	}

	@Override
	protected void a(GL10 gl) {
		super.a(gl);
		org.anddev.andengine.opengl.d.b_2.n(gl);
	}

}
