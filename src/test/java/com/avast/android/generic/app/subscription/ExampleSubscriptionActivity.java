package com.avast.android.generic.app.subscription;

import android.support.v4.app.Fragment;

import com.avast.android.generic.ui.BaseSinglePaneActivity;

/**
 * The README's example host of the subscription screen.
 */
public class ExampleSubscriptionActivity extends BaseSinglePaneActivity {

	@Override
	protected Fragment onCreatePane() {
		return new ExampleSubscriptionFragment();
	}
}
