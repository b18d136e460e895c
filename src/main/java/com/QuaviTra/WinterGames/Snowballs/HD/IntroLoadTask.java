/*
 * Background loader for the intro: it loads menu textures, builds the menu scene, calls
 * splashSprite.a(false), removes it through camera.m().c and calls scene.a(true). It returns
 * "error" if any step throws, and on that result the UI thread shows a not-supported toast and
 * then exits.
 */
package com.QuaviTra.WinterGames.Snowballs.HD;

import android.os.AsyncTask;
import android.widget.Toast;

class IntroLoadTask extends AsyncTask<Object, Void, Object> {
	final IntroActivity activity;

	IntroLoadTask(IntroActivity introActivity) {
		activity = introActivity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		String result = "error";
		try {
			activity.loadMenuTextures();
			activity.createMenuScene();
			activity.splashSprite.a(false);
			activity.camera.m().c(activity.splashSprite);
			activity.scene.a(true);
			// Reached only after every step above succeeds; onPostExecute ignores any result other
			// than "error".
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
		if (object.toString().equals("error")) {
			Toast.makeText(activity, "We are sorry but your device is not supported", Toast.LENGTH_LONG).show();
			// After the toast, exitTask runs 3000 ms (3 s) later.
			activity.handler.postDelayed(activity.exitTask, 3000);
		}
	}
}
