/*
 * Ignores dialog button clicks; the stored dialog reference is never read.
 */
package com.avast.android.generic.ui;

import android.content.DialogInterface;

class PasswordNoOpListener implements DialogInterface.OnClickListener {
	final PasswordDialog dialog;

	PasswordNoOpListener(PasswordDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(DialogInterface currentDialog, int which) {
	}
}
