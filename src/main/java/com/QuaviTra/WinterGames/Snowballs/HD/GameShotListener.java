/*
 * Listener that GameShotSpawner attaches to each shot's a_2 modifier. Its a callback forwards to
 * onFinish, which calls a(false) and b(0) on the shot sprite, passes it to camera.m().b, adds a
 * shake modifier to the scene, bursts the gift emitter at the shot and costs a life; b forwards to
 * onBegin, which does nothing.
 */
package com.QuaviTra.WinterGames.Snowballs.HD;

class GameShotListener implements org.anddev.andengine.f.a.g {
	final GameShotSpawner spawner;
	private final org.anddev.andengine.d.f.a_2 sprite;

	GameShotListener(GameShotSpawner spawner, org.anddev.andengine.d.f.a_2 sprite) {
		this.spawner = spawner;
		this.sprite = sprite;
	}

	@Override
	public void a(org.anddev.andengine.f.a.e_2 pModifier, Object pItem) {
		onFinish(pModifier, (org.anddev.andengine.d.c_2) pItem);
	}

	public void onBegin(org.anddev.andengine.f.a.e_2 pModifier, org.anddev.andengine.d.c_2 pItem) {

	}

	@Override
	public void b(org.anddev.andengine.f.a.e_2 pModifier, Object pItem) {
		onBegin(pModifier, (org.anddev.andengine.d.c_2) pItem);
	}

	public void onFinish(org.anddev.andengine.f.a.e_2 pModifier, org.anddev.andengine.d.c_2 pItem) {
		// Any exception here is swallowed and every later step is skipped, so an early failure
		// also means no life is lost and no impact sound plays.
		try {
			sprite.a(false);
			sprite.b(0);
			GameActivity.camera.m().b((org.anddev.andengine.d.d.e_2) sprite);
			GameActivity.scene.q();
			// Made of two l groups, one of h steps (0 to -10, then -10 to 0) and one of a_2 steps
			// (1.0 to 0.5, then 0.5 to 1.0), each step taking 0.1 as its first argument.
			org.anddev.andengine.d.a.i shake = new org.anddev.andengine.d.a.i(new org.anddev.andengine.d.a.l(
					new org.anddev.andengine.d.a.h(0.1f, 0.0f, -10.0f), new org.anddev.andengine.d.a.h(0.1f, -10.0f, 0.0f)), new org.anddev.andengine.d.a.l(new org.anddev.andengine.d.a.a_2(0.1f, 1.0f, 0.5f),
					new org.anddev.andengine.d.a.a_2(0.1f, 0.5f, 1.0f)));
			GameActivity.scene.a(shake);
			// The gift burst is placed at the shot's own h(), i(), read after the calls above.
			GameActivity.giftSpawnArea.a(sprite.h(), sprite.i());
			GameActivity.giftEmitter.b(true);
			// stopGiftEmitterTask runs 50 ms after the emitter call.
			GameActivity.uiHandler.postDelayed(GameActivity.stopGiftEmitterTask, 50);
			// A shot that lands costs the player a life while any are left, and the impact sound
			// plays in this same callback.
			if (GameActivity.gameData.hasLives()) {
				GameActivity.gameData.loseLife();
				GameActivity.playImpactSound();
			}
		} catch (Exception e) {
		}
	}
}
