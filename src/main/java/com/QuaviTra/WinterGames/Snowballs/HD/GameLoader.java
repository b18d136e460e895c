/*
 * Each step runs only if every earlier step returned normally, so a failure anywhere leaves the
 * later steps unrun and does not undo the earlier ones. The result string carries the outcome from
 * the background thread to onPostExecute on the UI thread.
 */
package com.QuaviTra.WinterGames.Snowballs.HD;

import android.os.AsyncTask;
import android.widget.Toast;

/**
 * Builds the stage off the UI thread, starts its timers and the first wave, and returns "error"
 * on any failure.
 */
class GameLoader extends AsyncTask<Object, Void, Object> {
	final GameActivity activity;

	GameLoader(GameActivity gameActivity) {
		activity = gameActivity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// Starts as the error marker and becomes empty only after the last step, so any thrown
		// exception leaves it as "error".
		String result = "error";
		try {
			activity.loadGameTextures();
			activity.createScene();
			activity.splashSprite.a(false);
			GameActivity.camera.m().c(activity.splashSprite);
			GameActivity.scene.a(true);
			activity.A().a(activity.collisionUpdater);
			activity.scheduleSpawnTimer();
			activity.scheduleGiftTimer();
			activity.showWave(GameActivity.gameData.getWave());
			result = "";
		} catch (Exception e) {
		}
		return result;
	}

	@Override
	protected void onPostExecute(Object object) {
		// doInBackground returns one of two non-null strings, so toString is never called on null
		// here.
		if (object.toString().equals("error")) {
			Toast.makeText(activity, "We are sorry but your device is not supported", Toast.LENGTH_LONG).show();
			// exitTask runs 3000 ms later through uiHandler; on success nothing is posted.
			GameActivity.uiHandler.postDelayed(activity.exitTask, 3000);
		}
	}
}
