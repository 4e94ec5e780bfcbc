package com.avast.android.generic.app.passwordrecovery;

import android.content.Intent;

/**
 * Hands each recovery state to the recovery dialog as a local broadcast.
 */
class RecoveryCallback implements RecoveryStateListener {

	final RecoverButtonListener listener;

	RecoveryCallback(RecoverButtonListener listener) {
		this.listener = listener;
	}

	@Override
	public void onStateChanged(RecoveryState state) {
		listener.holder.dialog.broadcastManager.sendBroadcast(
				new Intent(PasswordRecoveryDialog.ACTION_RECOVERY_STATE).putExtra("state_code", state.getCode()));
	}
}
