/*
 * Makes the server call off the main thread and finishes on it. doInBackground disconnects with
 * the stored account id and token and closes the connector on every path; any exception becomes a
 * message string. onPostExecute dismisses the fragment's progress dialog. On error it shows the
 * message and keeps the account. On success it clears the stored account, broadcasts
 * ACCOUNT_DISCONNECTED and finishes the activity.
 */
package com.avast.android.generic.app.account;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import com.avast.android.generic.EditionProvider;
import com.avast.android.generic.ServiceLocator;
import com.avast.android.generic.internet.account.AvastAccountConnector;
import com.avast.android.generic.util.DebugLog;
import com.avast.android.generic.util.ErrorMessages;
import com.avast.android.generic.util.FragmentUtils;
import com.avast.android.generic.util.ServiceLauncher;

/**
 * Removes the device from the account on the server, then forgets the account and announces it.
 * The result is null on success, else the error text.
 */
class DisconnectTask extends AsyncTask<Void, Void, String> {
	final DisconnectFragment fragment;
	private final Context context;
	private final EditionProvider settings;

	DisconnectTask(DisconnectFragment fragment) {
		this.fragment = fragment;
		// The fragment must be attached when the task is built, since getActivity() is
		// dereferenced here.
		this.context = fragment.getActivity().getApplicationContext();
		this.settings = ServiceLocator.getService(context, EditionProvider.class);
	}

	@Override
	protected String doInBackground(Void... params) {
		AvastAccountConnector connector = null;
		try {
			connector = new AvastAccountConnector(context, new Bundle());
			connector.disconnect(settings.getAccountId(), settings.getAccountToken());
			return null;
		} catch (Exception e) {
			DebugLog.log("DisconnectTask", "Disconnect failed.", e);
			return ErrorMessages.getMessage(context, e);
		} finally {
			// The connector stays null when its constructor throws, so there is nothing to close
			// then.
			if (connector != null) {
				connector.close();
			}
		}
	}

	@Override
	protected void onPostExecute(String error) {
		if (fragment.progress != null) {
			fragment.progress.dismiss();
		}
		if (error != null) {
			Toast.makeText(context, error, Toast.LENGTH_LONG).show();
			return;
		}
		// Passing null for every field erases the stored account info.
		settings.saveAccountInfo(context, null, null, null, null, null, null);
		Intent intent = new Intent("com.avast.android.mobilesecurity.app.account.ACCOUNT_DISCONNECTED");
		ServiceLauncher.prepareIntent(intent);
		context.sendBroadcast(intent, "com.avast.android.generic.COMM_PERMISSION");
		FragmentUtils.finishActivity(fragment);
	}
}
