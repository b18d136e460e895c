/*
 * Runnable bound to one Enemy that launches a snowball: it takes a sprite from snowballPool, sets
 * its animation and modifiers, starts it at the enemy's position and passes it to camera.m()
 * twice. Any exception, including one from obtain, is swallowed, so no shot appears.
 */
package com.QuaviTra.WinterGames.Snowballs.HD;

import game.core.ScreenLayout;

class GameShotSpawner implements Runnable {
	final Enemy enemy;

	GameShotSpawner(Enemy enemy) {
		this.enemy = enemy;
	}

	@Override
	public void run() {
		try {
			org.anddev.andengine.d.f.a_2 shot = GameActivity.snowballPool.obtain();
			shot.a(new long[] { 200, 200 }, 2, 3, true);
			shot.q();
			shot.e(0.3f);
			shot.a(new org.anddev.andengine.d.a.k(3.0f, 0.3f, 2.0f));
			shot.a(new org.anddev.andengine.d.a.f_2(new org.anddev.andengine.d.a.j(3.0f, 0.0f, 360.0f)));
			org.anddev.andengine.d.a.a_2 fadeIn = new org.anddev.andengine.d.a.a_2(3.0f, 0.0f, 1.0f);
			// GameShotListener, attached here, is where a shot takes a life and starts the gift
			// burst.
			fadeIn.a(new GameShotListener(this, shot));
			shot.a(fadeIn);
			// Both coordinates subtract the same shot.E(), so the shot starts up and to the left
			// of the enemy's h(), i().
			shot.a_(enemy.h() - shot.E(), enemy.i() - shot.E());
			// Moves over 3 s to i() minus a fifth of screen height. For example, a height of 800
			// gives i() - 160.
			org.anddev.andengine.d.a.h flight = new org.anddev.andengine.d.a.h(3.0f, enemy.i() - shot.E(),
					enemy.i() - ScreenLayout.getScreenHeight() / 5.0f, org.anddev.andengine.f.a.a.b_2.a());
			shot.a(flight);
			GameActivity.camera.m().a(shot, 0);
			GameActivity.camera.m().a(shot);
		} catch (Exception e) {
		}
	}
}
