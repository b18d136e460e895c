/*
 * Calls snowEmitter.b(false); throwHitsCharacter expects spawning to have stopped 0.05 s after a
 * hit.
 */
package com.QuaviTra.WinterGames.Snowballs.HD;

/**
 * Stops the snow burst of a hit, posted 50 ms after it starts.
 */
class WaveStartRunnable implements Runnable {

	@Override
	public void run() {
		GameActivity.snowEmitter.b(false);
	}
}
