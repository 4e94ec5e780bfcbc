/*
 * Click handler that opens the feedback activity with the extras of the intent that started the
 * host activity, then finishes that activity.
 */
package com.avast.android.generic.app.account;

import android.os.Bundle;
import android.view.View;

import com.avast.android.generic.app.about.FeedbackActivity;
import com.avast.android.generic.util.FragmentUtils;

/**
 * Feedback activity starter.
 */
class FeedbackClickListener implements View.OnClickListener {

	final ConnectionCheckFragment fragment;

	FeedbackClickListener(ConnectionCheckFragment f) {
		this.fragment = f;
	}

	@Override
	public void onClick(View v) {
		// call feedback activity
		Bundle extras = null;
		// Any failure reading the extras is swallowed, leaving them null for the feedback call.
		try {
			extras = fragment.getActivity().getIntent().getExtras();
		} catch (Exception ex) { // no extras available
		}
		FeedbackActivity.call(fragment.getActivity(), extras);

		// finish
		FragmentUtils.finishActivity(fragment);
	}

}
