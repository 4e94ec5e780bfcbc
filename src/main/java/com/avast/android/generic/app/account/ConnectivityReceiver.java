/*
 * Broadcast receiver that, while its fragment is attached, sets the fragment's pushReceived flag,
 * which the waiting check steps poll.
 */
package com.avast.android.generic.app.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ConnectivityReceiver extends BroadcastReceiver {
	final ConnectionCheckFragment fragment;

	ConnectivityReceiver(ConnectionCheckFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (fragment.isAdded()) {
			fragment.pushReceived = true;
		}
	};
}
