package com.weltavio.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class KevinDialogs {

	/**
	 * A dialog with the given title, message and icon whose yes and no buttons both call the
	 * listener.
	 */
	public static AlertDialog newYesNoDialog(Context context, String title, String message,
			int iconId, DialogInterface.OnClickListener listener) {
		// Both buttons share the listener, so it must tell them apart by its which argument,
		// BUTTON_POSITIVE or BUTTON_NEGATIVE.
		return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setIcon(iconId).setPositiveButton("是", listener)
				.setNegativeButton("否", listener).create();
	}
}
