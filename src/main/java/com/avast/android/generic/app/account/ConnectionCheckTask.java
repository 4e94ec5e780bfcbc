/*
 * Runs one numbered step of the connection check on its fragment. onPreExecute disables the
 * buttons and shows the step's status text. doInBackground waits one second and then stores that
 * step's findings in the fields below, and onPostExecute hands the task to a UiUpdateRunnable,
 * which reads them to show an error or chain the next step. Steps 1 to 5 each probe one area: the
 * system flag, subscription state, network, stored account data and server status. Higher steps
 * only pause. Each phase first checks isAdded(), so a detached fragment is left alone.
 */
package com.avast.android.generic.app.account;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.TextUtils;

import com.avast.android.generic.ColorIds;
import com.avast.android.generic.DrawableIds;
import com.avast.android.generic.ResourceIds;
import com.avast.android.generic.internet.ImageDownloader;
import com.avast.android.generic.util.ConnectivityUtils;
import com.avast.android.generic.util.ErrorMessages;
import com.avast.android.generic.util.FragmentUtils;
import com.avast.android.generic.util.SubscriptionState;
import com.avast.android.generic.util.UserTask;
import com.avast.shared.push.api.ConnectionStatus;

/**
 * User task that goes over all the steps between activating the account and receiving push
 * notifications.
 */
class ConnectionCheckTask extends UserTask<Void, Void, Void> {

	final ConnectionCheckFragment fragment;
	final int step;
	/**
	 * Result fields filled by doInBackground and read by UiUpdateRunnable, which also writes
	 * errorShown, errorMessage and backupFailed; a probe that did not run or threw leaves these
	 * defaults in place.
	 */
	boolean errorShown = false;
	boolean backupFailed = false;
	/**
	 * Set only when a probe threw, telling UiUpdateRunnable to swap the step's button for a retry.
	 */
	boolean keepButton = false;
	String errorMessage = "";
	boolean hasAccountIds = false;
	boolean hasBackupKey = false;
	boolean backgroundDataOn = true;
	boolean networkConnected = true;
	boolean dataAvailable = true;
	boolean systemSetting = false;
	boolean notRegistered = false;
	boolean hasRemoteError = false;
	boolean hasInternalError = false;
	boolean hasProvisionError = false;
	boolean hasServerError = false;

	/**
	 * Both start at the passing value, so only steps 4 and 5 can report a backup or connection
	 * problem.
	 */
	BackupCheckResult backupStatus = new BackupCheckResult(BackupState.VALID, "");
	ConnectionStatus connectStatus = ConnectionStatus.NONE;

	/** Global context */
	private Context context;

	ConnectionCheckTask(ConnectionCheckFragment f, int step) {
		this.fragment = f;
		this.step = step;
	}

	@Override
	public void onPreExecute() {
		if (fragment.isAdded()) {
			// Captured here on the UI thread for use in doInBackground, which skips all probing
			// while it is null.
			context = fragment.getActivity();
			fragment.statusText.setTextColor(fragment.getResources().getColor(ColorIds.check_text));
			fragment.actionButton.setOnClickListener(null);
			fragment.actionButton.setEnabled(false);
			fragment.actionButton.setBackgroundResource(DrawableIds.button_disabled);
			fragment.secondaryButton.setEnabled(false);

			// show next text
			switch (step) {
				case 1:
					fragment.statusText.setText(ResourceIds.check_step_system);
					break;
				case 2:
					fragment.statusText.setText(ResourceIds.check_step_subscription);
					break;
				case 3:
					fragment.statusText.setText(ResourceIds.check_step_network);
					break;
				case 4:
					fragment.statusText.setText(ResourceIds.check_step_account);
					break;
				case 5:
					fragment.statusText.setText(ResourceIds.check_step_connection);
					break;
				case 6:
					// Step 6 starts the push wait; steps 7 and up set no text here, so the
					// countdown written by UiUpdateRunnable stays visible.
					fragment.statusText.setText(fragment.getString(ResourceIds.check_step_waiting, 20));
					break;
			}
		}
	}

	@Override
	public Void doInBackground(Void... args) {
		if (fragment.isAdded()) {
			// sleep for 1 second
			try {
				// For steps 6 to 25 this one-second sleep is the whole background work, so the
				// twenty waiting steps take about twenty seconds.
				Thread.sleep(1000);

				// continue in the thread if the activity exists
				if (fragment.isAdded()) {
					if (context != null) {

						// do correct action
						switch (step) {
							case 1:
								// get system setting
								systemSetting = fragment.settings.getBoolean("system", false);
								break;
							case 2:
								// check ongoing remote issues
								if (SubscriptionState.hasRemoteError(context)) {
									hasRemoteError = true;
								}

								// check ongoing registration error
								if (SubscriptionState.isRegistrationStarted(context)) {
									// A registration that started but is not complete sets
									// notRegistered, which makes the internal-error check below
									// skip.
									if (!SubscriptionState.isRegistrationComplete(context, 4586)) {
										notRegistered = true;
									}
								}

								// check ongoing internal error
								if (!notRegistered && SubscriptionState.getInternalError(context) != null) {
									if (SubscriptionState.getInternalErrorFor(context, 4586) == null) {
										hasInternalError = true;
									}
								}

								// check ongoing activation device error
								if (!hasInternalError && SubscriptionState.hasProvisionError(context)) {
									if (!SubscriptionState.isProvisionResolved(context, 4586)) {
										hasProvisionError = true;
									}
								}

								// check ongoing server error
								if (!hasProvisionError && SubscriptionState.hasServerError(context)) {
									if (!SubscriptionState.isServerResolved(context, 4586)) {
										hasServerError = true;
									}
								}
								break;
							case 3:
								// check background data on
								try {
									// A missing setting makes Integer.parseInt throw, and the
									// catch leaves backgroundDataOn at true.
									int result = Integer.parseInt(Settings.Secure.getString(context.getContentResolver(),
										Settings.Secure.BACKGROUND_DATA));
									backgroundDataOn = (result > 0);
								} catch (Exception ex) {
									// keep the default value
								}

								// check network connected
								ConnectivityManager connMgr = (ConnectivityManager) context
									.getSystemService(Context.CONNECTIVITY_SERVICE);
								NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
								networkConnected = (networkInfo != null && networkInfo.isConnected());

								// check data available
								dataAvailable = ConnectivityUtils.isDataAvailable(context);
								break;
							case 4:
								// check data validity
								String auid = fragment.settings.getAccountId();
								String regId = fragment.settings.getAccountToken();
								String lastKey = fragment.backupSettings.getAccountToken();
								// Account id and token must both be non-empty; the backup token is
								// judged separately so each gets its own message.
								if (!TextUtils.isEmpty(auid) && !TextUtils.isEmpty(regId)) {
									hasAccountIds = true;
								}
								if (!TextUtils.isEmpty(lastKey)) {
									hasBackupKey = true;
								}

								// check data backup here
								if (hasAccountIds && hasBackupKey && fragment.backupEnabled && fragment.backupCheckEnabled) {
									backupStatus = BackupChecker.check(context, fragment.settings);
								} else {
									backupStatus = new BackupCheckResult(BackupState.VALID, "");
								}
								break;
							case 5:
								// restart the push receiver
								fragment.unregisterPushReceiver();
								fragment.pushReceived = false;
								fragment.registerPushReceiver();

								// check connection status
								try {
									connectStatus = ImageDownloader.checkStatus(context, fragment.settings, fragment.settings
										.getAccountId(), fragment.settings.getAccountToken());
									// On a problem status no push is awaited, so the receiver is
									// dropped now; on NONE it stays registered through the wait.
									if (connectStatus != ConnectionStatus.NONE) {
										fragment.unregisterPushReceiver();
									}
								} catch (Exception ex) {
									// clear again
									fragment.unregisterPushReceiver();
									throw ex;
								}
								break;
						}
						keepButton = false;
					}
				}
			} catch (Exception ex) {
				if (fragment.isAdded()) {
					// Any exception from a probe becomes a shown error with keepButton set.
					errorShown = true;
					keepButton = true;
					errorMessage = fragment.getString(ResourceIds.check_error_exception, ErrorMessages.getMessage(context, ex));
				}
			}
		}
		return null;
	}

	@Override
	public void onPostExecute(Void v) {
		if (fragment.isAdded()) {
			backupFailed = false;
			FragmentUtils.runOnUiThread(fragment, new UiUpdateRunnable(this));
		}
	}

}
