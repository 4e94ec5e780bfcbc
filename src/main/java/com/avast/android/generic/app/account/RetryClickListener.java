/*
 * Click handler that restarts the whole connection check on its fragment.
 */
package com.avast.android.generic.app.account;

import android.view.View;

/**
 * Retry command.
 */
class RetryClickListener implements View.OnClickListener {

	final ConnectionCheckFragment fragment;

	RetryClickListener(ConnectionCheckFragment f) {
		this.fragment = f;
	}

	@Override
	public void onClick(View v) {
		fragment.restartCheck();
	}

}
