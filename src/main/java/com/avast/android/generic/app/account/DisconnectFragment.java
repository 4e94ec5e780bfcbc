/*
 * Shows the connected account and runs the disconnect. The disconnect button opens
 * AccountDisconnectDialog, and getConfirmationListener hands out a DisconnectCallback bound to
 * this fragment. DisconnectReceiver listens for ACTION_DISCONNECT only between onResume and
 * onPause, so a broadcast sent while the fragment is paused is not received. performDisconnect
 * shows a cancelable progress dialog and runs a DisconnectTask on the AsyncExecutor. The task
 * dismisses that dialog when it finishes.
 */
package com.avast.android.generic.app.account;

import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.avast.android.generic.IdRes;
import com.avast.android.generic.LayoutIds;
import com.avast.android.generic.ResourceIds;
import com.avast.android.generic.ui.ConfirmationListener;
import com.avast.android.generic.ui.PasswordChecker;
import com.avast.android.generic.util.AsyncExecutor;
import com.avast.android.generic.util.ga.TrackedMultiToolFragment;

/**
 * The connected account: disconnect it (confirmed in {@link AccountDisconnectDialog}, and with the
 * password when one is set) or check its connection.
 */
public class DisconnectFragment extends TrackedMultiToolFragment {

	/** Local broadcast of a confirmed disconnect */
	static final String ACTION_DISCONNECT = "com.avast.android.generic.app.account.DISCONNECT";

	PasswordChecker passwordChecker;
	/**
	 * Null until the first disconnect starts. DisconnectTask.onPostExecute reads it to dismiss the
	 * dialog.
	 */
	ProgressDialog progress;
	private DisconnectReceiver receiver;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(LayoutIds.account_disconnect, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		passwordChecker = new PasswordChecker(getActivity());
		receiver = new DisconnectReceiver(this);
		((TextView) view.findViewById(IdRes.account_text)).setText(ResourceIds.account_connected_as);
		view.findViewById(IdRes.account_disconnect).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new AccountDisconnectDialog().show(getFragmentManager(), "disconnect");
			}
		});
		view.findViewById(IdRes.account_check).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle extras = new Bundle();
				// Reopens AccountActivity with the connection-check extra, which brings up the
				// check screen.
				extras.putBoolean(AccountActivity.EXTRA_CONNECTION_CHECK, true);
				AccountActivity.call(getActivity(), extras);
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with the unregister in onPause, so registrations never pile up across resumes.
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, new IntentFilter(ACTION_DISCONNECT));
	}

	@Override
	public void onPause() {
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
		super.onPause();
	}

	@Override
	public String getPageName() {
		return "account/disconnect";
	}

	ConfirmationListener getConfirmationListener() {
		return new DisconnectCallback(this);
	}

	/**
	 * Lets other classes of the package start the private disconnect on a given fragment.
	 */
	static void performDisconnect(DisconnectFragment fragment) {
		fragment.performDisconnect();
	}

	private void performDisconnect() {
		// Without this guard getActivity() would be null after detach, and both the task
		// constructor and the dialog would fail.
		if (isAdded()) {
			DisconnectTask task = new DisconnectTask(this);
			// The dialog is indeterminate and cancelable. Its cancel listener gets the task, so
			// cancelling the dialog reaches the running task.
			progress = ProgressDialog.show(getActivity(), null, getString(ResourceIds.account_disconnecting), true, true, new CancelDisconnectListener(this, task));
			AsyncExecutor.executeAsync(task);
		}
	}
}
