package com.QuaviTra.WinterGames.Snowballs.HD;

import game.core.ScreenLayout;

class GameShotSpawner implements Runnable {
	final Enemy scene;

	GameShotSpawner(Enemy gameActivity) {
		scene = gameActivity;
	}

	@Override
	public void run() {
		try {
			// Reuses a sprite from snowballPool instead of allocating a new one.
			org.anddev.andengine.d.f.a_2 _face = (org.anddev.andengine.d.f.a_2) GameActivity.snowballPool.e();
			_face.a(new long[] { 200, 200 }, 2, 3, true);
			_face.q();
			_face.e(0.3f);
			_face.a(new org.anddev.andengine.d.a.k(3.0f, 0.3f, 2.0f));
			_face.a(new org.anddev.andengine.d.a.f_2(new org.anddev.andengine.d.a.j(3.0f, 0.0f, 360.0f)));
			org.anddev.andengine.d.a.a_2 _path = new org.anddev.andengine.d.a.a_2(3.0f, 0.0f, 1.0f);
			// GameShotListener receives the end of this 3 s modifier and tears the shot down.
			_path.a(new GameShotListener(this, _face));
			_face.a(_path);
			_face.a_(scene.h() - _face.E(), scene.i() - _face.E());
			// Moves over 3 s to i() minus a fifth of screen height. For example, a height of 800
			// gives i() - 160.
			org.anddev.andengine.d.a.h mod = new org.anddev.andengine.d.a.h(3.0f, scene.i() - _face.E(),
					scene.i() - ScreenLayout.getScreenHeight() / 5.0f, org.anddev.andengine.f.a.a.b_2.a());
			_face.a(mod);
			GameActivity.camera.m().a(_face, 0);
			GameActivity.camera.m().a((org.anddev.andengine.d.d.e_2) _face);
		} catch (Exception e) {
		}
	}
}
