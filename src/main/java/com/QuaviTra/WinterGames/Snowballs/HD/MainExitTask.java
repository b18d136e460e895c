/*
 * Finishes MainActivity, then ends the whole process with System.exit(0).
 */
package com.QuaviTra.WinterGames.Snowballs.HD;

class MainExitTask implements Runnable {
	final MainActivity activity;

	MainExitTask(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void run() {
		activity.finish();
		System.exit(0);
	}
}
