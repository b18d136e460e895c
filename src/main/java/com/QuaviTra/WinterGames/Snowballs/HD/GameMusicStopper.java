package com.QuaviTra.WinterGames.Snowballs.HD;

/**
 * Failures around scream1Sound are ignored, so sound.f() and the random sound still run.
 */
class GameMusicStopper implements Runnable {
	private final org.anddev.andengine.a.a.a_2 sound;

	GameMusicStopper(org.anddev.andengine.a.a.a_2 sound) {
		this.sound = sound;
	}

	@Override
	public void run() {
		try {
			if (GameActivity.scream1Sound.d())
				GameActivity.scream1Sound.a(0);
		} catch (Exception e) {
		}
		sound.f();
		GameActivity.playRandomSound();
	}
}
