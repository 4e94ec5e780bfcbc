/*
 * Runs one feedback send as an AsyncTask. The constructor copies every form value on the calling
 * thread, so that doInBackground never touches the fragment's views. The result then decides, back
 * on the UI thread, between a toast plus closing the screen and an error dialog. It writes
 * fragment.sendTask back to null when it finishes or is cancelled.
 */
package com.avast.android.generic.app.about;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.avast.android.generic.Dialogs;
import com.avast.android.generic.ResourceIds;
import com.avast.android.generic.internet.info.ClientInfo;
import com.avast.android.generic.proto.FeedbackCategory;
import com.avast.android.generic.proto.ProductInfo;
import com.avast.android.generic.util.DebugLog;

/**
 * Sends the form of a FeedbackFragment off the UI thread: collects the diagnostics when asked, builds the product
 * info from the screen's arguments and hands all to FeedbackSender. A progress dialog shows meanwhile; cancelling
 * it cancels the task.
 */
class SendFeedbackTask extends AsyncTask<Void, Void, Boolean> {

	final FeedbackFragment fragment;
	final Context context;
	final String email, name, description;
	final FeedbackCategory category;
	final boolean diagnostics;
	ProgressDialog progress;

	/**
	 * Must be built on the UI thread after the fragment's onCreateView, since it reads the
	 * EditTexts, the category and the checkbox directly.
	 */
	SendFeedbackTask(FeedbackFragment fragment) {
		this.fragment = fragment;
		// The application context is kept for the background work and the toast, so they do not
		// depend on the activity staying alive.
		this.context = fragment.getActivity().getApplicationContext();
		email = fragment.emailEdit.getText().toString().trim();
		name = fragment.nameEdit.getText().toString().trim();
		description = fragment.descriptionEdit.getText().toString().trim();
		category = fragment.category;
		diagnostics = fragment.diagnosticsRow.isChecked();
	}

	@Override
	protected void onPreExecute() {
		// The arguments true, true make the dialog indeterminate and cancelable.
		progress = ProgressDialog.show(fragment.getActivity(), null, fragment.getString(ResourceIds.feedbackSending),
				true, true, new TaskCancelListener(fragment, this));
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		// When diagnostics is off, both arrays stay null and are passed on as null.
		byte[] logcat = diagnostics ? DiagnosticsCollector.collectLogcat() : null;
		byte[] systemDump = diagnostics ? DiagnosticsCollector.collectSystemDump() : null;
		try {
			ProductInfo productInfo = ClientInfo.create(null, context, fragment.getArguments());
			return new FeedbackSender(context).sendFeedback(email, name, description, category, productInfo, logcat,
					systemDump);
		} catch (FeedbackException e) {
			DebugLog.e("Feedback not sent", e);
			return false;
		}
	}

	@Override
	protected void onPostExecute(Boolean sent) {
		// The dialog is dismissed and sendTask cleared before the isAdded check, so both happen
		// even when the fragment has been detached, and only the user-facing feedback is skipped.
		progress.dismiss();
		fragment.sendTask = null;
		if (!fragment.isAdded()) {
			return;
		}
		if (sent) {
			Toast.makeText(context, ResourceIds.feedbackSent, Toast.LENGTH_LONG).show();
			fragment.close();
		} else {
			Dialogs.showMessage(fragment.getActivity(), fragment.getString(ResourceIds.feedbackFailed));
		}
	}

	@Override
	protected void onCancelled() {
		// The progress dialog is not dismissed here, because cancelling it closes it.
		fragment.sendTask = null;
	}
}
