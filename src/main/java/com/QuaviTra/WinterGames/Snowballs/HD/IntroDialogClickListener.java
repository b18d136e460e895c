/*
 * Handles the intro dialog buttons: negative only dismisses, positive calls openMainActivity, and
 * any other button value passes through the switch with no effect.
 */
package com.QuaviTra.WinterGames.Snowballs.HD;

import android.content.DialogInterface;

class IntroDialogClickListener implements DialogInterface.OnClickListener {
	final IntroActivity activity;

	IntroDialogClickListener(IntroActivity introActivity) {
		activity = introActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_NEGATIVE:
			dialog.dismiss();
			break;
		case DialogInterface.BUTTON_POSITIVE:
			activity.openMainActivity();
			break;
		}
	}
}
