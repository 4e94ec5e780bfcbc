/*
 * Click handler for the cancel button: it records a cancel tracking event on the owning fragment,
 * then closes that fragment.
 */
package com.avast.android.generic.app.about;

import android.view.View;

class FeedbackCancelListener implements View.OnClickListener {
	
	final FeedbackFragment fragment;

	FeedbackCancelListener(FeedbackFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.trackEvent("ms-Feedback", "cancel", null, 0L);
		fragment.close();
	}

}
