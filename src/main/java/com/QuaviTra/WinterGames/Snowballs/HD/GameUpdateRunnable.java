/*
 * Ends the app when run: finish closes the activity, then System.exit stops the process.
 */
package com.QuaviTra.WinterGames.Snowballs.HD;

/**
 * Finishes the game screen first, then ends the whole process with status 0.
 */
class GameUpdateRunnable implements Runnable {
	final GameActivity activity;

	GameUpdateRunnable(GameActivity gameActivity) {
		activity = gameActivity;
	}

	@Override
	public void run() {
		activity.finish();
		// Runs right after finish returns, so nothing queued behind this runnable gets to execute.
		System.exit(0);
	}
}
