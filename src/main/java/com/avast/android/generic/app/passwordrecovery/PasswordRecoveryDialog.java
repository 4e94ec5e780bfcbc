/*
 * The fragment's lifetime bounds the state receiver: it is registered with the
 * LocalBroadcastManager in onCreate and unregistered in onDestroy. onCreateDialog inflates the
 * layout and builds a RecoveryDialogHolder, which wires the recover button. prepareRecovery
 * changes that holder's views, and onRecoveryResult swaps this dialog for the result dialog.
 */
package com.avast.android.generic.app.passwordrecovery;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.avast.android.generic.LayoutIds;
import com.avast.android.generic.ResourceIds;
import com.avast.android.generic.util.ActivityUtils;

/**
 * Offers to send a temporary access code to the recovery number. The recovery state comes back
 * as a local broadcast; the outcome is shown in a RecoveryResultDialog.
 */
public class PasswordRecoveryDialog extends DialogFragment {

	public static final String ACTION_RECOVERY_INITIATED = "com.avast.android.generic.app.passwordrecovery.ACTION_RECOVERY_INITIATED";

	/**
	 * RecoveryCallback sends this action with the state under the "state_code" extra.
	 */
	public static final String ACTION_RECOVERY_STATE = "com.avast.android.generic.app.passwordrecovery.ACTION_RECOVERY_STATE";

	LocalBroadcastManager broadcastManager;

	private RecoveryStateReceiver receiver;

	private RecoveryDialogHolder holder;

	public static void show(FragmentManager fragmentManager) {
		new PasswordRecoveryDialog().show(fragmentManager, "passwordRecoveryDialog");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		broadcastManager = LocalBroadcastManager.getInstance(getActivity());
		receiver = new RecoveryStateReceiver(this);
		broadcastManager.registerReceiver(receiver, new IntentFilter(ACTION_RECOVERY_STATE));
	}

	@Override
	public void onDestroy() {
		broadcastManager.unregisterReceiver(receiver);
		super.onDestroy();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final View view = View.inflate(ActivityUtils.getDialogContext(getActivity()), LayoutIds.passwordRecoveryDialog, null);
		// The holder is rebuilt on each onCreateDialog, so prepareRecovery only works after the
		// dialog has been created.
		holder = new RecoveryDialogHolder(this, view);
		return new AlertDialog.Builder(ActivityUtils.getDialogContext(getActivity()))
				.setTitle(ResourceIds.recovery_title).setView(view).create();
	}

	/** Shows progress while the code is being sent. */
	void prepareRecovery(Activity activity) {
		// The button stays disabled while the progress shows, so it cannot be tapped again.
		holder.recoverButton.setEnabled(false);
		holder.progress.setVisibility(View.VISIBLE);
	}

	/** Replaces this dialog by the result dialog. */
	void onRecoveryResult(boolean result) {
		// The result can arrive after the dialog is gone, when getFragmentManager() would be null.
		if (isAdded()) {
			final RecoveryResultDialog resultDialog = new RecoveryResultDialog();
			final Bundle args = new Bundle();
			args.putBoolean("result", result);
			resultDialog.setArguments(args);
			// The result dialog is shown through the same manager before this dialog dismisses
			// itself.
			resultDialog.show(getFragmentManager(), "recoveryResultDialog");
			dismiss();
		}
	}
}
