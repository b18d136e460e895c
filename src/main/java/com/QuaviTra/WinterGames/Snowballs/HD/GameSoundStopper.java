/*
 * Runnable that stops impact sound number index: a(0) runs only when d() is true and its failures
 * are ignored, while f() sits outside the try and runs after it in either case.
 */
package com.QuaviTra.WinterGames.Snowballs.HD;

class GameSoundStopper implements Runnable {
	private final int index;

	GameSoundStopper(int index) {
		this.index = index;
	}

	@Override
	public void run() {
		try {
			if (GameActivity.impactSounds[index].d())
				GameActivity.impactSounds[index].a(0);
		} catch (Exception e) {
		}
		GameActivity.impactSounds[index].f();
	}
}
