/*
 * Shows the password prompt as an AlertDialog with a custom view and reports a single result per
 * dialog instance. onCreateDialog wires the buttons, the show and key listeners and the recovery
 * link, and registers a local receiver for the recovery-initiated broadcast, which onDestroy
 * unregisters. Acceptance through onPasswordAccepted and cancellation through onCancel both end in
 * sendResult, whose resultSent flag lets only the first result out.
 */
package com.avast.android.generic.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;

import com.avast.android.generic.IdRes;
import com.avast.android.generic.LayoutIds;
import com.avast.android.generic.ResourceIds;
import com.avast.android.generic.ServiceLocator;
import com.avast.android.generic.app.passwordrecovery.PasswordRecoveryDialog;
import com.avast.android.generic.ui.widget.PasswordEditText;
import com.avast.android.generic.util.ActivityUtils;
import com.avast.android.generic.util.EventBus;

/**
 * Asks for the password. The result goes to the EventBus as a message whose what is the request
 * id and whose arg1 is RESULT_OK or RESULT_CANCELLED, or to a ConfirmationListener. A started
 * password recovery closes the prompt.
 */
public class PasswordDialog extends DialogFragment implements PasswordCallback, View.OnClickListener {

	public static final int RESULT_OK = 1;

	public static final int RESULT_CANCELLED = 2;

	private static final String TAG = "passwordDialog";

	private static final String ARG_REQUEST = "request";

	PasswordEditText passwordInput;

	PasswordChecker passwordChecker;

	ImageView statusIcon;

	private ConfirmationListener confirmationListener;

	private PasswordReceiver receiver;

	private boolean resultSent;

	/**
	 * Request variant: the request id goes into the arguments bundle, which sendResult reads to
	 * fill the message's what.
	 */
	public static void show(FragmentManager fragmentManager, int requestWhat) {
		final PasswordDialog dialog = new PasswordDialog();
		final Bundle args = new Bundle();
		args.putInt(ARG_REQUEST, requestWhat);
		dialog.setArguments(args);
		dialog.show(fragmentManager, TAG);
	}

	/**
	 * Listener variant: no arguments are set, so sendResult falls back to 0 for what, and the
	 * listener lives only in this field.
	 */
	public static void show(FragmentManager fragmentManager, ConfirmationListener listener) {
		final PasswordDialog dialog = new PasswordDialog();
		dialog.confirmationListener = listener;
		dialog.show(fragmentManager, TAG);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		passwordChecker = new PasswordChecker(getActivity());
		// getDialogContext gives pre-Honeycomb platforms the dialog theme, and the same context is
		// used for both the inflated view and the builder so they match.
		final View view = View.inflate(ActivityUtils.getDialogContext(getActivity()), LayoutIds.passwordDialog, null);
		passwordInput = (PasswordEditText) view.findViewById(IdRes.passwordInput);
		statusIcon = (ImageView) view.findViewById(IdRes.passwordStatus);
		view.findViewById(IdRes.recoverPassword).setOnClickListener(this);
		final AlertDialog dialog = new AlertDialog.Builder(ActivityUtils.getDialogContext(getActivity()))
				.setTitle(ResourceIds.password_title).setView(view)
				.setPositiveButton(ResourceIds.ok, new PasswordNoOpListener(this))
				.setNegativeButton(ResourceIds.cancel, new PasswordCancelListener(this)).create();
		dialog.setOnShowListener(new PasswordShowListener(this, dialog));
		dialog.setOnKeyListener(new PasswordKeyListener(this));
		receiver = new PasswordReceiver(this);
		// Registered on the local broadcast manager, so only broadcasts sent inside the app reach
		// the receiver.
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver,
				new IntentFilter(PasswordRecoveryDialog.ACTION_RECOVERY_INITIATED));
		return dialog;
	}

	@Override
	public void onDestroy() {
		// receiver stays null when onCreateDialog never ran, and then there is nothing to
		// unregister.
		if (receiver != null) {
			LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
		}
		super.onDestroy();
	}

	void beforePasswordCheck() {
		statusIcon.setVisibility(View.INVISIBLE);
	}

	/**
	 * The result is sent before dismissing; should a cancel arrive afterwards, resultSent keeps it
	 * from being reported.
	 */
	void onPasswordAccepted() {
		sendResult(RESULT_OK);
		dismiss();
	}

	/**
	 * cancel() rather than dismiss() goes through onCancel, so closing this way reports
	 * RESULT_CANCELLED; getDialog() is null before the dialog exists.
	 */
	void onCloseRequested() {
		if (getDialog() != null) {
			getDialog().cancel();
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		sendResult(RESULT_CANCELLED);
	}

	/** Opens password recovery. */
	@Override
	public void onClick(View v) {
		PasswordRecoveryDialog.show(getFragmentManager());
	}

	private void sendResult(int result) {
		// Only the first call sends anything: an accepted password followed by a cancel gives one
		// RESULT_OK and nothing for the cancel.
		if (resultSent) {
			return;
		}
		resultSent = true;
		final Message msg = Message.obtain();
		// Dialogs shown with a listener have no arguments, so what is 0 for them.
		msg.what = getArguments() != null ? getArguments().getInt(ARG_REQUEST) : 0;
		msg.arg1 = result;
		// With a listener the message goes straight to a PasswordHandlerCallback on this dialog
		// instead of the EventBus.
		if (confirmationListener != null) {
			new PasswordHandlerCallback(this).handleMessage(msg);
		} else {
			ServiceLocator.getService(getActivity(), EventBus.class).post(msg);
		}
	}

	@Override
	public void onPasswordOk() {
		confirmationListener.onConfirmed();
	}

	@Override
	public void onPasswordCancelled() {
		confirmationListener.onDismissed();
	}
}
