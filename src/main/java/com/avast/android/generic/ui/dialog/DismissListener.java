package com.avast.android.generic.ui.dialog;

import android.content.DialogInterface;

/**
 * Dismisses the dialog on click.
 */
class DismissListener implements DialogInterface.OnClickListener {

	/**
	 * Owning item.
	 */
	final DialogItem item;
	
	/**
	 * Creates the listener.
	 */
	DismissListener(DialogItem item) {
		this.item = item;
	}

	@Override
	public void onClick(DialogInterface currentDialog, int which) {
		// Any button closes the dialog. The stored item is not used here.
		currentDialog.dismiss();
	}
}
