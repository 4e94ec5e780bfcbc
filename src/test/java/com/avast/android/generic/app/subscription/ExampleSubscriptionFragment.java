package com.avast.android.generic.app.subscription;

import android.net.Uri;

/**
 * The README's example of the library caller's part: the smallest subscription screen.
 */
public class ExampleSubscriptionFragment extends SubscriptionFragment {

	/**
	 * The billing provider of this app, where purchases are stored for confirmation.
	 */
	@Override
	protected Uri getReturnUri() {
		return Uri.parse("content://" + getActivity().getPackageName() + ".database.billing");
	}

	@Override
	public void onPurchaseSuccess() {
	}

	@Override
	public String getPageName() {
		return "subscription";
	}
}
