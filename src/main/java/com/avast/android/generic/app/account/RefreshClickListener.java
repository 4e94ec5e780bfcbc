/*
 * Click handler that does nothing but finish the fragment's activity, ending the check screen.
 */
package com.avast.android.generic.app.account;

import android.view.View;

import com.avast.android.generic.util.FragmentUtils;

/**
 * Account refresh command.
 */
class RefreshClickListener implements View.OnClickListener {

	final ConnectionCheckFragment fragment;

	RefreshClickListener(ConnectionCheckFragment f) {
		this.fragment = f;
	}

	@Override
	public void onClick(View v) {
		FragmentUtils.finishActivity(fragment);
	}

}
