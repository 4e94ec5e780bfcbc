package com.avast.android.generic.ui.dialog;

import android.content.DialogInterface;

/**
 * Dismisses the dialog on click.
 */
class DismissListener implements DialogInterface.OnClickListener {

	/**
	 * Owning item.
	 */
	final DialogItem dialog;
	
	/**
	 * Creates the listener.
	 */
	DismissListener(DialogItem dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface inf, int act) {
		// Any button closes the dialog. The stored item is not used here.
		inf.dismiss();
	}
}
