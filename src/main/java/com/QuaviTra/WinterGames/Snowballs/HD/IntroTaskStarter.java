/*
 * Runnable that executes the given AsyncTask; an AsyncTask instance runs only once, so running
 * this starter twice with one task throws on the second call.
 */
package com.QuaviTra.WinterGames.Snowballs.HD;

import android.os.AsyncTask;

class IntroTaskStarter implements Runnable {
	final IntroActivity activity;
	private final AsyncTask task;

	IntroTaskStarter(IntroActivity introActivity, AsyncTask task) {
		activity = introActivity;
		this.task = task;
	}

	@Override
	public void run() {
		task.execute();
	}
}
