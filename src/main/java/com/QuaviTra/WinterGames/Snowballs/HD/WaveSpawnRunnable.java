/*
 * Calls giftEmitter.b(false) once when run and holds no state.
 */
package com.QuaviTra.WinterGames.Snowballs.HD;

/**
 * Stops the burst of a landed shot, posted 50 ms after it starts.
 */
class WaveSpawnRunnable implements Runnable {

	@Override
	public void run() {
		GameActivity.giftEmitter.b(false);
	}
}
