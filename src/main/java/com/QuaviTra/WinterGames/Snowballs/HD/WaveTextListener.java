/*
 * Modifier listener for waveText: method b calls waveText.a(true) and method a calls
 * waveText.a(false). stageLoads sees waveText.b_() true at 3.5 s after launch and false by 4.1 s.
 */
package com.QuaviTra.WinterGames.Snowballs.HD;

/**
 * Shows the wave text while its fade in and out runs.
 */
class WaveTextListener implements org.anddev.andengine.f.a.g {
	final GameActivity activity;

	WaveTextListener(GameActivity gameActivity) {
		activity = gameActivity;
	}

	@Override
	public void a(org.anddev.andengine.f.a.e_2 pModifier, Object pItem) {
		GameActivity.waveText.a(false);
	}

	@Override
	public void b(org.anddev.andengine.f.a.e_2 pModifier, Object pItem) {
		GameActivity.waveText.a(true);
	}
}
