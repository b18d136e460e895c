package com.QuaviTra.WinterGames.Snowballs.HD;

import android.content.DialogInterface;

/**
 * The negative button only dismisses the dialog. The positive button calls closeActivity. Other buttons
 * are ignored.
 */
class MainDialogClickListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	MainDialogClickListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_NEGATIVE:
			dialog.dismiss();
			break;
		case DialogInterface.BUTTON_POSITIVE:
			activity.closeActivity();
			break;
		}
	}
}
