/*
 * Click handler for send: it records a tracking event on every click, but starts a new
 * SendFeedbackTask, kept in the fragment's sendTask, only when validateInput passes.
 */
package com.avast.android.generic.app.about;

import android.view.View;

class FeedbackSendListener implements View.OnClickListener {
	
	final FeedbackFragment fragment;

	FeedbackSendListener(FeedbackFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.trackEvent("ms-Feedback", "send", null, 0L);
		if (fragment.validateInput()) {
			fragment.sendTask = new SendFeedbackTask(fragment);
			fragment.sendTask.execute();
		}
	}

}
