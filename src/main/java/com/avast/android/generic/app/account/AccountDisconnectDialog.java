/*
 * Builds a confirm/cancel alert whose buttons are handled by separate listener classes. disconnect
 * sends the local broadcast that DisconnectFragment listens for.
 */
package com.avast.android.generic.app.account;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.LocalBroadcastManager;

import com.avast.android.generic.ResourceIds;

/**
 * Asks whether to disconnect the account; the confirmation goes to the {@link DisconnectFragment}.
 */
public class AccountDisconnectDialog extends DialogFragment {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new AlertDialog.Builder(getActivity()).setTitle(ResourceIds.account_disconnect_title).setMessage(ResourceIds.account_disconnect_message)
			.setPositiveButton(ResourceIds.account_disconnect_button, new AccountDisconnectClickListener(this))
			.setNegativeButton(ResourceIds.account_cancel, new DisconnectDialogListener(this)).create();
	}

	void disconnect() {
		// LocalBroadcastManager delivers only within this process, to receivers registered for
		// ACTION_DISCONNECT. getActivity must be non-null, so this has to run while the dialog is
		// attached.
		LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent(DisconnectFragment.ACTION_DISCONNECT));
	}
}
