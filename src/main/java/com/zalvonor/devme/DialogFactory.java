package com.zalvonor.devme;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Builds the dialog a page shows when it could not be loaded.
 */
public class DialogFactory {

	public static Dialog createDialog(Activity activity) {
		// With a null listener, OK only dismisses the dialog.
		return new AlertDialog.Builder(activity)
				.setTitle(R.string.page_error_title)
				.setMessage(R.string.page_error_message)
				.setPositiveButton(R.string.ok, null)
				.create();
	}
}
