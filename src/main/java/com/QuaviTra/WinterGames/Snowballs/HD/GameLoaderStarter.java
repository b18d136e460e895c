/*
 * Lets a handler or thread start the given AsyncTask: run calls execute with no parameters, so
 * doInBackground receives an empty array.
 */
package com.QuaviTra.WinterGames.Snowballs.HD;

import android.os.AsyncTask;

/**
 * An AsyncTask executes only once, so this runnable may run only once.
 */
class GameLoaderStarter implements Runnable {
	final GameActivity activity;
	private final AsyncTask task;

	GameLoaderStarter(GameActivity gameActivity, AsyncTask task) {
		activity = gameActivity;
		this.task = task;
	}

	@Override
	public void run() {
		task.execute();
	}
}
