/*
 * Maps the exit dialog's buttons to actions on the owning activity, so the player either stays in
 * the game or leaves it.
 */
package com.QuaviTra.WinterGames.Snowballs.HD;

import android.content.DialogInterface;

/**
 * The negative button only dismisses the dialog. The positive button calls returnToMainMenu.
 * Other buttons are ignored.
 */
class ExitDialogClickListener implements DialogInterface.OnClickListener {
	final GameActivity activity;

	ExitDialogClickListener(GameActivity gameActivity) {
		activity = gameActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_NEGATIVE:
			// Dismissing alone leaves the activity as it was; returnToMainMenu is not called on
			// this path.
			dialog.dismiss();
			break;
		case DialogInterface.BUTTON_POSITIVE:
			activity.returnToMainMenu();
			break;
		}
	}
}
