/*
 * Runnable that executes the given AsyncTask; since an AsyncTask instance runs only once, running
 * this starter a second time with the same task throws.
 */
package com.QuaviTra.WinterGames.Snowballs.HD;

import android.os.AsyncTask;

class MainTaskStarter implements Runnable {
	final MainActivity activity;
	private final AsyncTask task;

	MainTaskStarter(MainActivity mainActivity, AsyncTask task) {
		activity = mainActivity;
		this.task = task;
	}

	@Override
	public void run() {
		task.execute();
	}
}
