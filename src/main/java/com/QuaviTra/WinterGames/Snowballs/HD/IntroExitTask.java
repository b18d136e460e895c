/*
 * Finishes IntroActivity, then ends the whole process with System.exit(0).
 */
package com.QuaviTra.WinterGames.Snowballs.HD;

class IntroExitTask implements Runnable {
	final IntroActivity activity;

	IntroExitTask(IntroActivity introActivity) {
		activity = introActivity;
	}

	@Override
	public void run() {
		activity.finish();
		System.exit(0);
	}
}
