package com.QuaviTra.WinterGames.Snowballs.HD;

import android.content.DialogInterface;

/**
 * Cancelling the dialog leads to closeActivity, the same as the positive button.
 */
class MainDialogCancelListener implements DialogInterface.OnCancelListener {
	final MainActivity activity;

	MainDialogCancelListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		activity.closeActivity();
	}
}
