package com.avast.android.generic.app.account;

import android.content.DialogInterface;

/**
 * Click listener of the account disconnect dialog that does nothing.
 */
class DisconnectDialogListener implements DialogInterface.OnClickListener {

	/** Holding dialog reference */
	final AccountDisconnectDialog dialog;

	DisconnectDialogListener(AccountDisconnectDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * Every button is ignored here; the stored dialog reference is not consulted.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
