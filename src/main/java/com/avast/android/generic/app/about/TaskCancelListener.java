/*
 * When the dialog it is attached to is cancelled, it cancels the send task and allows that task's
 * running thread to be interrupted.
 */
package com.avast.android.generic.app.about;

import android.content.DialogInterface;

class TaskCancelListener implements DialogInterface.OnCancelListener {
	
	final FeedbackFragment fragment;
	final SendFeedbackTask task;

	TaskCancelListener(FeedbackFragment fragment, SendFeedbackTask task) {
		this.fragment = fragment;
		this.task = task;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		task.cancel(true);
	}

}
