/*
 * Consumes the search key and long presses of the menu key while the password dialog is shown, so
 * default handling never sees them; every other key passes through.
 */
package com.avast.android.generic.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

class PasswordKeyListener implements DialogInterface.OnKeyListener {
	final PasswordDialog dialog;

	PasswordKeyListener(PasswordDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		return keyCode == KeyEvent.KEYCODE_SEARCH ||
				(keyCode == KeyEvent.KEYCODE_MENU && event.isLongPress());
	}
}
