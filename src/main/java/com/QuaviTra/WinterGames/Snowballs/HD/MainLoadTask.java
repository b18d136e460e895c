/*
 * Background loader for the main screen: it loads textures, builds the main scene, calls
 * splashSprite.a(false) and scene.a(true), and opens the high score scene when
 * SaveManager.initialized is set. Any exception other than MainSetupException makes the result
 * "error", which leads to a not-supported toast and exitTask.
 */
package com.QuaviTra.WinterGames.Snowballs.HD;

import android.os.AsyncTask;
import android.widget.Toast;

import texturepack.MainSetupException;
import game.core.SaveManager;

class MainLoadTask extends AsyncTask<Object, Void, Object> {
	final MainActivity activity;

	MainLoadTask(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		String result = "error";
		try {
			try {
				activity.loadTextures();
			} catch (MainSetupException e1) {
				e1.printStackTrace();
			}
			activity.createMainScene();
			activity.splashSprite.a(false);
			activity.scene.a(true);
			// When the intro set this flag, showHighScoreScene runs right away on this background
			// thread.
			if (SaveManager.initialized)
				activity.showHighScoreScene();
			result = "";
		} catch (Exception e) {
		}
		return result;
	}

	@Override
	public void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onPostExecute(Object object) {
		super.onPostExecute(object);
		if (object.toString().equals("error")) {
			Toast.makeText(activity, "We are sorry but your device is not supported", Toast.LENGTH_LONG).show();
			// exitTask is posted 3000 ms (3 s) after the toast is shown.
			activity.handler.postDelayed(activity.exitTask, 3000);
		}
	}
}
