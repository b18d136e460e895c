/*
 * Routes a cancel of the exit dialog to the activity it was built with; the dialog argument itself
 * is not used.
 */
package com.QuaviTra.WinterGames.Snowballs.HD;

import android.content.DialogInterface;

/**
 * Cancelling the dialog leads to returnToMainMenu, the same as the positive button.
 */
class ExitDialogCancelListener implements DialogInterface.OnCancelListener {
	final GameActivity activity;

	ExitDialogCancelListener(GameActivity gameActivity) {
		activity = gameActivity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		activity.returnToMainMenu();
	}
}
