/*
 * Each tick checks in order: while scene.b() is true nothing happens; with no lives restartGame
 * runs; otherwise one scan of the character slots finds a free slot and whether any slot is
 * active. A spawn takes the free slot and bumps both HUD counters, and a wave change waits until
 * the quota is spawned and no slot is active.
 */
package com.QuaviTra.WinterGames.Snowballs.HD;

/**
 * Runs the waves. Wave n sends 3 x n characters, one per tick while a slot is free; the next wave
 * starts once they are all gone, and the result screen comes when the player has no lives left.
 */
class SpawnTimerCallback implements org.anddev.andengine.c.b.c.TimerCallback {
	final GameActivity activity;

	SpawnTimerCallback(GameActivity gameActivity) {
		activity = gameActivity;
	}

	@Override
	public void a(org.anddev.andengine.c.b.c.b_2 pTimerHandler) {
		if (GameActivity.scene.b()) {
			return;
		}
		// Checked before the slot scan, so a tick with no lives neither spawns nor changes the
		// wave.
		if (!GameActivity.gameData.hasLives()) {
			activity.restartGame();
			return;
		}
		int free = -1;
		boolean anyActive = false;
		// Scanning from the end leaves free at the lowest inactive index; for example, with slots
		// 0 and 2 free, free ends as 0.
		for (int i = GameActivity.characterPool.slots.length - 1; i >= 0; i--) {
			if (GameActivity.characterPool.slots[i].active) {
				anyActive = true;
			} else {
				free = i;
			}
		}
		if (GameActivity.gameData.hasCharactersToSpawn()) {
			if (free >= 0) {
				// When every slot is active the tick spawns nothing and leaves the counters
				// unchanged, so the quota waits for a later tick. For example, wave 2 on a
				// three-slot stage spawns 6 characters, at most 3 at a time.
				activity.spawnCharacter(free);
				GameActivity.gameData.getHud().waveCharacters.increment();
				GameActivity.gameData.getHud().allBoys.increment();
			}
		} else if (!anyActive) {
			GameActivity.gameData.nextWave();
			activity.showWave(GameActivity.gameData.getWave());
		}
	}
}
