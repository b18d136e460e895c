/*
 * Cancelling the intro dialog goes straight to openMainActivity, the same target as the positive
 * button in IntroDialogClickListener.
 */
package com.QuaviTra.WinterGames.Snowballs.HD;

import android.content.DialogInterface;

class IntroDialogCancelListener implements DialogInterface.OnCancelListener {
	final IntroActivity activity;

	IntroDialogCancelListener(IntroActivity introActivity) {
		activity = introActivity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		activity.openMainActivity();
	}
}
