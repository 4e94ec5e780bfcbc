/*
 * When the reload control is clicked, re-runs the controller's initialize with the fragment's
 * activity.
 */
package com.avast.android.generic.notification;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {

	final AvastNotificationFragment fragment;

	ReloadClickListener(AvastNotificationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.controller.initialize(fragment.getActivity());
	}
}
