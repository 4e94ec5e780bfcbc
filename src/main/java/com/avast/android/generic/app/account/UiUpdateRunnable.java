/*
 * Turns the findings of one ConnectionCheckTask into the check screen's state and decides whether
 * to run another step. For a failing step it writes an error message into the task and points the
 * action button at a matching fix, retry or reconnect listener. Steps 6 to 25 instead poll
 * pushReceived and either count down or jump to step 26. The final branch paints the message,
 * re-enables the buttons and, for a passing step below 6, starts the next step.
 */
package com.avast.android.generic.app.account;

import com.avast.android.generic.ColorIds;
import com.avast.android.generic.DrawableIds;
import com.avast.android.generic.EditionProvider;
import com.avast.android.generic.ResourceIds;
import com.avast.shared.push.api.ConnectionStatus;

class UiUpdateRunnable implements Runnable {
	final ConnectionCheckTask task;
	/** The check screen, whose handler takes the fix options */
	final ConnectionCheckFragment owner;

	UiUpdateRunnable(ConnectionCheckTask t) {
		this.task = t;
		this.owner = t.fragment;
	}

	@Override
	public void run() {
		// Once the fragment is detached nothing is changed and no further step runs, so the chain
		// stops.
		if (task.fragment.isAdded()) {
			switch (task.step) {
				case 1:
					// Step 1 fails whenever the stored system flag is false, including when the
					// probe never ran.
					if (task.systemSetting == false) {
						task.errorShown = true;
						task.errorMessage = task.fragment.getString(ResourceIds.check_error_system);
						task.fragment.actionButton.setText(ResourceIds.check_button_fix);
						task.fragment.actionButton.setOnClickListener(new SystemSettingFixListener(this));
					}
					break;
				case 2:
					// Only the first set flag in this order is reported, even if the background
					// step set several; for example remote and server errors together show just
					// the remote one.
					if (task.hasRemoteError) {
						task.errorShown = true;
						task.errorMessage = task.fragment.getString(ResourceIds.check_error_remote);
						task.fragment.actionButton.setText(ResourceIds.check_button_fix);
						task.fragment.actionButton.setOnClickListener(new RemoteErrorFixListener(this));
					} else if (task.notRegistered) {
						task.errorShown = true;
						task.errorMessage = task.fragment.getString(ResourceIds.check_error_not_registered);
						task.fragment.actionButton.setText(ResourceIds.check_button_fix);
						task.fragment.actionButton.setOnClickListener(new RegistrationFixListener(this));
					} else if (task.hasInternalError) {
						task.errorShown = true;
						task.errorMessage = task.fragment.getString(ResourceIds.check_error_internal);
						task.fragment.actionButton.setText(ResourceIds.check_button_fix);
						task.fragment.actionButton.setOnClickListener(new InternalErrorFixListener(this));
					} else if (task.hasProvisionError) {
						task.errorShown = true;
						task.errorMessage = task.fragment.getString(ResourceIds.check_error_provision);
						task.fragment.actionButton.setText(ResourceIds.check_button_fix);
						task.fragment.actionButton.setOnClickListener(new ProvisionErrorFixListener(this));
					} else if (task.hasServerError) {
						task.errorShown = true;
						task.errorMessage = task.fragment.getString(ResourceIds.check_error_server);
						task.fragment.actionButton.setText(ResourceIds.check_button_fix);
						task.fragment.actionButton.setOnClickListener(new ServerErrorFixListener(this));
					}
					break;
				case 3:
					// Background data is judged first, then data availability, then the
					// connection; with background data off and no network only the background-data
					// message appears.
					if (task.backgroundDataOn == false) {
						task.errorShown = true;
						task.errorMessage = task.fragment.getString(ResourceIds.check_error_background_data);
						task.fragment.actionButton.setText(ResourceIds.check_button_fix);
						task.fragment.actionButton.setOnClickListener(new BackgroundDataFixListener(this));
					} else if (task.dataAvailable == false) {
						task.errorShown = true;
						task.errorMessage = task.fragment.getString(ResourceIds.check_error_data_unavailable);
						task.fragment.actionButton.setText(ResourceIds.check_button_fix);
						task.fragment.actionButton.setOnClickListener(new DataAvailabilityFixListener(this));
					} else if (task.networkConnected == false) {
						task.errorShown = true;
						task.errorMessage = task.fragment.getString(ResourceIds.check_error_not_connected);
						task.fragment.actionButton.setText(ResourceIds.check_button_fix);
						task.fragment.actionButton.setOnClickListener(new NetworkFixListener(this));
					}
					break;
				case 4:
					if (task.hasAccountIds == false) {
						task.errorShown = true;
						task.errorMessage = task.fragment.getString(ResourceIds.check_error_no_account_ids);
						task.fragment.actionButton.setText(ResourceIds.check_button_reconnect);
						// Missing ids and a missing backup token both lead to reconnecting, with
						// the ids checked first.
						task.fragment.actionButton.setOnClickListener(task.fragment.reconnectListener);
					} else if (task.hasBackupKey == false) {
						task.errorShown = true;
						task.errorMessage = task.fragment.getString(ResourceIds.check_error_no_backup_key);
						task.fragment.actionButton.setText(ResourceIds.check_button_reconnect);
						task.fragment.actionButton.setOnClickListener(task.fragment.reconnectListener);
					} else if (task.backupStatus.getState() != BackupState.VALID) {
						task.errorShown = true;
						task.backupFailed = true;
						switch (task.backupStatus.getState()) {
							case INVALID_BACKUP_FORMAT:
								task.errorMessage = task.fragment.getString(ResourceIds.check_error_invalid_backup);
								break;
							case NO_BACKUP:
								task.errorMessage = task.fragment.getString(ResourceIds.check_error_no_backup);
								break;
							case NOT_UP_TO_DATE_BACKUP:
								task.errorMessage = task.fragment.getString(ResourceIds.check_error_outdated_backup);
								break;
							// Any other non-VALID state reuses the invalid-backup text.
							default:
								task.errorMessage = task.fragment.getString(ResourceIds.check_error_invalid_backup);
						}
						task.fragment.actionButton.setText(ResourceIds.check_button_backup);
						task.fragment.actionButton.setOnClickListener(new BackupFixListener(this));
					}
					break;
				case 5:
					// Each listed status picks its own message and button: the four credential
					// cases share one message, the two C2DM cases offer the C2DM retry, an invalid
					// response gets a fix listener, a client too old gets an OK button, and the
					// rest lead to reconnecting.
					if (task.connectStatus != ConnectionStatus.NONE) {
						task.errorShown = true;
						switch (task.connectStatus) {
							case DEVICE_ID_EMPTY:
								task.errorMessage = task.fragment.getString(ResourceIds.check_error_missing_credentials);
								task.fragment.actionButton.setText(ResourceIds.check_button_reconnect);
								task.fragment.actionButton.setOnClickListener(task.fragment.reconnectListener);
								break;
							case ACCOUNT_ID_EMPTY:
								task.errorMessage = task.fragment.getString(ResourceIds.check_error_missing_credentials);
								task.fragment.actionButton.setText(ResourceIds.check_button_reconnect);
								task.fragment.actionButton.setOnClickListener(task.fragment.reconnectListener);
								break;
							case DEVICE_NOT_FOUND:
								task.errorMessage = task.fragment.getString(ResourceIds.check_error_device_not_found);
								task.fragment.actionButton.setText(ResourceIds.check_button_reconnect);
								task.fragment.actionButton.setOnClickListener(task.fragment.reconnectListener);
								break;
							case GENERIC_C2DM_ERROR:
								task.errorMessage = task.fragment.getString(ResourceIds.check_error_c2dm);
								task.fragment.actionButton.setText(ResourceIds.check_button_c2dm);
								task.fragment.actionButton.setOnClickListener(task.fragment.c2dmRetryListener);
								break;
							case GENERIC_C2DM_ERROR_FROM_GOOGLE:
								task.errorMessage = task.fragment.getString(ResourceIds.check_error_c2dm_google);
								task.fragment.actionButton.setText(ResourceIds.check_button_c2dm);
								task.fragment.actionButton.setOnClickListener(task.fragment.c2dmRetryListener);
								break;
							case INVALID_RESPONSE:
								task.errorMessage = task.fragment.getString(ResourceIds.check_error_invalid_response);
								task.fragment.actionButton.setText(ResourceIds.check_button_fix);
								task.fragment.actionButton.setOnClickListener(new InvalidResponseFixListener(this));
								break;
							case NO_C2DM_ID_ON_SERVER:
								task.errorMessage = task.fragment.getString(ResourceIds.check_error_no_c2dm_id);
								task.fragment.actionButton.setText(ResourceIds.check_button_reconnect);
								task.fragment.actionButton.setOnClickListener(task.fragment.reconnectListener);
								break;
							case NOT_REGISTERED_FOR_C2DM:
								task.errorMessage = task.fragment.getString(ResourceIds.check_error_not_registered_c2dm);
								task.fragment.actionButton.setText(ResourceIds.check_button_reconnect);
								task.fragment.actionButton.setOnClickListener(task.fragment.reconnectListener);
								break;
							case NO_PASSWORD:
								task.errorMessage = task.fragment.getString(ResourceIds.check_error_missing_credentials);
								task.fragment.actionButton.setText(ResourceIds.check_button_reconnect);
								task.fragment.actionButton.setOnClickListener(task.fragment.reconnectListener);
								break;
							case NO_AUID:
								task.errorMessage = task.fragment.getString(ResourceIds.check_error_missing_credentials);
								task.fragment.actionButton.setText(ResourceIds.check_button_reconnect);
								task.fragment.actionButton.setOnClickListener(task.fragment.reconnectListener);
								break;
							case CLIENT_TOO_OLD:
								task.errorMessage = task.fragment.getString(ResourceIds.check_error_client_too_old);
								task.fragment.actionButton.setText(ResourceIds.ok);
								task.fragment.actionButton.setOnClickListener(new ClientTooOldListener(this));
								break;
							case DEVICE_DEPRECATED:
								task.errorMessage = task.fragment.getString(ResourceIds.check_error_device_deprecated);
								task.fragment.actionButton.setText(ResourceIds.check_button_reconnect);
								task.fragment.actionButton.setOnClickListener(task.fragment.reconnectListener);
								break;
							case DEVICE_NOT_ACTIVATED:
								task.errorMessage = task.fragment.getString(ResourceIds.check_error_device_not_activated);
								task.fragment.actionButton.setText(ResourceIds.check_button_reconnect);
								task.fragment.actionButton.setOnClickListener(task.fragment.reconnectListener);
								break;
						}
					} else {
						// Only a clean server status triggers the edition update, and the check
						// then chains to step 6.
						EditionProvider.update(task.fragment.getActivity());
					}
					break;
				// Worked countdown from the waiting branch below: step 6 with no push shows 26 - 6
				// = 20 and runs step 7, step 25 shows 1 and runs step 26, and a push seen at any
				// poll jumps straight here.
				case 26:
					// The wait is over, so the receiver is dropped before judging; the step fails
					// if no push arrived since step 5 cleared the flag.
					task.fragment.unregisterPushReceiver();
					if (task.fragment.pushReceived == false) {
						// No push notification received.
						task.errorShown = true;
						task.errorMessage = task.fragment.getString(ResourceIds.check_error_no_push);
						task.fragment.actionButton.setText(ResourceIds.check_button_c2dm);
						task.fragment.actionButton.setOnClickListener(task.fragment.c2dmRetryListener);
					}
					break;
			}

			// steps 6-25 wait for the push notification
			if (task.errorShown == false && task.step >= 6 && task.step < 26) {
				// while waiting for the push notification
				if (task.fragment.pushReceived == false) {
					// no push notification yet
					task.fragment.statusText.setText(task.fragment.getString(ResourceIds.check_step_waiting, 26 - task.step));
					// go to next step
					task.fragment.runStep(task.step + 1);
				} else {
					// done, go to the final step
					task.fragment.runStep(26);
				}

			} else {
				// An exception overrides any backup warning colour and, below, replaces the step's
				// own button with a retry listener.
				if (task.keepButton) {
					task.backupFailed = false;
				}

				// set the text and button properly
				if (task.errorShown) {
					// show error and the button
					task.fragment.statusText.setText(task.errorMessage);
					// Warning colour only for a failed backup check; every other error uses the
					// error colour.
					task.fragment.statusText.setTextColor(task.backupFailed ? task.fragment.getResources().getColor(
						ColorIds.check_text_warning) : task.fragment.getResources().getColor(ColorIds.check_text_error));
					if (task.keepButton) {
						task.fragment.actionButton.setText(ResourceIds.check_button_fix);
						task.fragment.actionButton.setOnClickListener(new ErrorRetryListener(this));
					}
				} else {
					// show success and button
					task.fragment.statusText.setText(ResourceIds.check_success);
					task.fragment.statusText.setTextColor(task.fragment.getResources().getColor(ColorIds.check_text));
					// Below step 6 the OK button keeps the null listener set in onPreExecute; from
					// step 6 on, which without an error here means step 26, it gets
					// CheckFinishedListener.
					if (task.step < 6) {
						task.fragment.actionButton.setText(task.fragment.getString(ResourceIds.ok));
					} else {
						task.fragment.actionButton.setText(task.fragment.getString(ResourceIds.ok));
						task.fragment.actionButton.setOnClickListener(new CheckFinishedListener(this));
					}
				}
				// The buttons disabled in onPreExecute are re-enabled only in this branch, so they
				// stay disabled through every waiting step.
				task.fragment.actionButton.setEnabled(true);
				task.fragment.actionButton.setBackgroundResource(DrawableIds.button_enabled);
				task.fragment.secondaryButton.setEnabled(true);

				// go to next step
				if (!task.errorShown && task.step < 6) {
					task.fragment.runStep(task.step + 1);
				} else if (!task.errorShown && task.fragment.isAdded() == true && task.fragment.getActivity() == null) {
				}
			}
		}
	}
}
