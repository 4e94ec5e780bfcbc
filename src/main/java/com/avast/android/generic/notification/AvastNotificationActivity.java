/*
 * Puts the notification list fragment into the single pane that BaseSinglePaneActivity asks for.
 */
package com.avast.android.generic.notification;

import android.support.v4.app.Fragment;

import com.avast.android.generic.ui.BaseSinglePaneActivity;

/**
 * Hosts the notification list.
 */
public class AvastNotificationActivity extends BaseSinglePaneActivity {

	@Override
	protected Fragment onCreatePane() {
		return new AvastNotificationFragment();
	}
}
