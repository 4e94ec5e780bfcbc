/*
 * Handles a click on the clear control: the located controller drops the dismissable primary
 * notifications and all secondary ones, then the fragment's loader 10005 restarts to show what
 * remains.
 */
package com.avast.android.generic.notification;

import android.view.View;

import com.avast.android.generic.ServiceLocator;

class ClearClickListener implements View.OnClickListener {

	final AvastNotificationFragment fragment;

	ClearClickListener(AvastNotificationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		ServiceLocator.getService(fragment.getActivity(), AbstractNotificationController.class).clearDismissable();
		ServiceLocator.getService(fragment.getActivity(), AbstractNotificationController.class).clearSecondary();
		fragment.loaderManager.restartLoader(10005, null, fragment);
	}
}
