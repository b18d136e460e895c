package com.QuaviTra.WinterGames.Snowballs.HD;

/**
 * Failures around scream1Sound are ignored, so music.f() and the random sound still run.
 */
class GameMusicStopper implements Runnable {
	private final org.anddev.andengine.a.a.a_2 music;

	GameMusicStopper(org.anddev.andengine.a.a.a_2 music) {
		this.music = music;
	}

	@Override
	public void run() {
		try {
			if (GameActivity.scream1Sound.d())
				GameActivity.scream1Sound.a(0);
		} catch (Exception e) {
		}
		music.f();
		GameActivity.playRandomSound();
	}
}
