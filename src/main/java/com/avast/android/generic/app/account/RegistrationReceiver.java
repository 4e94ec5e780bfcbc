/*
 * Reports the C2DM registration answer to the ConnectAccountHelper: reportSuccess with the id, or
 * reportFailure with the localized failure text read through the connector's context.
 */
package com.avast.android.generic.app.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.avast.android.generic.ResourceIds;

/**
 * Takes the C2DM REGISTRATION answer: a registration id is a success, anything else a failure.
 */
class RegistrationReceiver extends BroadcastReceiver {
	final ConnectAccountHelper helper;
	final AccountConnector connector;

	RegistrationReceiver(ConnectAccountHelper helper, AccountConnector connector) {
		this.helper = helper;
		this.connector = connector;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String registrationId = intent.getStringExtra("registration_id");
		// Both conditions must hold. An intent carrying an id together with an error extra counts
		// as a failure.
		if (registrationId != null && intent.getStringExtra("error") == null) {
			helper.reportSuccess(registrationId);
		} else {
			helper.reportFailure(connector.context.getString(ResourceIds.c2dm_registration_failed));
		}
	}
}
