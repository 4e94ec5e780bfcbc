package com.avast.android.generic.app.account;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.avast.android.generic.EditionProvider;
import com.avast.android.generic.IdRes;
import com.avast.android.generic.LayoutIds;
import com.avast.android.generic.ServiceLocator;
import com.avast.android.generic.util.ga.TrackedMultiToolFragment;

/**
 * Checks step by step that the account's device can be reached by push (see
 * {@link ConnectionCheckTask}) and shows each problem with its fix.
 */
public class ConnectionCheckFragment extends TrackedMultiToolFragment {

	TextView statusText;
	Button actionButton;
	Button secondaryButton;
	EditionProvider settings;
	EditionProvider backupSettings;
	boolean backupEnabled;
	boolean backupCheckEnabled;
	volatile boolean pushReceived;
	View.OnClickListener reconnectListener;
	View.OnClickListener c2dmRetryListener;
	/** Takes the fix options of the steps and closes the check */
	final ConnectionCheckFragment handler = this;
	/** The step that runs or ran last */
	int selectedOption;

	private ConnectivityReceiver pushReceiver;
	private boolean pushReceiverRegistered;
	private ConnectionCheckTask task;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(LayoutIds.account_connection_check, container, false);
		statusText = (TextView) view.findViewById(IdRes.check_status_text);
		actionButton = (Button) view.findViewById(IdRes.check_action_button);
		secondaryButton = (Button) view.findViewById(IdRes.check_secondary_button);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		settings = ServiceLocator.getService(getActivity(), EditionProvider.class);
		backupSettings = settings;
		backupEnabled = isBackup();
		backupCheckEnabled = isBackup();
		pushReceiver = new ConnectivityReceiver(this);
		reconnectListener = new RefreshClickListener(this);
		c2dmRetryListener = new RetryClickListener(this);
		secondaryButton.setOnClickListener(new FeedbackClickListener(this));
		runStep(1);
	}

	@Override
	public void onDestroyView() {
		if (task != null) {
			task.cancel(true);
		}
		unregisterPushReceiver();
		super.onDestroyView();
	}

	@Override
	public String getPageName() {
		return "account/connectionCheck";
	}

	void runStep(int step) {
		selectedOption = step;
		task = new ConnectionCheckTask(this, step);
		task.execute();
	}

	void restartCheck() {
		runStep(1);
	}

	/**
	 * Fixes what the step checks where the app can, then checks from that step again.
	 */
	void selectOption(int step) {
		if (step == 1) {
			// the fix of step 1 switches the system setting on
			settings.beginEdit();
			settings.putBoolean("system", true);
			settings.commit();
		}
		runStep(step);
	}

	synchronized void registerPushReceiver() {
		if (!pushReceiverRegistered && getActivity() != null) {
			IntentFilter filter = new IntentFilter("com.google.android.c2dm.intent.RECEIVE");
			filter.addCategory(getActivity().getPackageName());
			getActivity().registerReceiver(pushReceiver, filter, "com.google.android.c2dm.permission.SEND", null);
			pushReceiverRegistered = true;
		}
	}

	synchronized void unregisterPushReceiver() {
		if (pushReceiverRegistered && getActivity() != null) {
			getActivity().unregisterReceiver(pushReceiver);
		}
		pushReceiverRegistered = false;
	}
}
