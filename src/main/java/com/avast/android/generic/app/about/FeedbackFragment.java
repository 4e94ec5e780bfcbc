/*
 * Builds the feedback form in onCreateView, storing the views and the chosen category in
 * package-private fields that SendFeedbackTask reads in its constructor. Those fields are null
 * until onCreateView has run, so refreshViews, validateInput and building a SendFeedbackTask must
 * all come after it. Small listener classes relay selector, checkbox and button events back into
 * this fragment. The running task is kept in sendTask, and the task clears it when it ends or is
 * cancelled.
 */
package com.avast.android.generic.app.about;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.avast.android.generic.ArrayIds;
import com.avast.android.generic.IdRes;
import com.avast.android.generic.LayoutIds;
import com.avast.android.generic.ResourceIds;
import com.avast.android.generic.proto.FeedbackCategory;
import com.avast.android.generic.ui.widget.CheckBoxRow;
import com.avast.android.generic.ui.widget.SelectorRow;
import com.avast.android.generic.util.FragmentUtils;
import com.avast.android.generic.util.ga.TrackedFragment;

/**
 * The feedback form: email, name, category, description and whether diagnostics (logcat and system dump) go
 * with it.
 */
public class FeedbackFragment extends TrackedFragment {

	EditText emailEdit;
	EditText nameEdit;
	EditText descriptionEdit;
	SelectorRow categoryRow;
	CheckBoxRow diagnosticsRow;
	View diagnosticsNote;

	/**
	 * Stays GENERAL until onSelectorChanged replaces it.
	 */
	FeedbackCategory category = FeedbackCategory.GENERAL;

	/**
	 * Non-null only while a send is running. SendFeedbackTask resets it to null in both
	 * onPostExecute and onCancelled.
	 */
	SendFeedbackTask sendTask;

	@Override
	public String getScreenName() {
		return "/ms/about/feedback";
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(LayoutIds.feedbackFragment, container, false);
		emailEdit = (EditText) view.findViewById(IdRes.feedbackEmail);
		nameEdit = (EditText) view.findViewById(IdRes.feedbackName);
		descriptionEdit = (EditText) view.findViewById(IdRes.feedbackDescription);
		diagnosticsNote = view.findViewById(IdRes.feedbackDiagnosticsNote);

		// values[i] holds the protocol number of the i-th enum constant. For this reason the
		// feedbackCategories text array must list exactly as many labels, in enum order, for the
		// labels to match.
		FeedbackCategory[] categories = FeedbackCategory.values();
		int[] values = new int[categories.length];
		for (int i = 0; i < values.length; i++) {
			values[i] = categories[i].getNumber();
		}
		categoryRow = (SelectorRow) view.findViewById(IdRes.feedbackCategory);
		categoryRow.setTitle(getString(ResourceIds.feedbackCategory));
		categoryRow.setEntries(getResources().getTextArray(ArrayIds.feedbackCategories), values);
		categoryRow.setListener(new FeedbackSelectorListener(this));

		diagnosticsRow = (CheckBoxRow) view.findViewById(IdRes.feedbackDiagnostics);
		diagnosticsRow.setTitle(getString(ResourceIds.feedbackDiagnostics));
		diagnosticsRow.setListener(new FeedbackCheckListener(this));

		view.findViewById(IdRes.feedbackSend).setOnClickListener(new FeedbackSendListener(this));
		view.findViewById(IdRes.feedbackCancel).setOnClickListener(new FeedbackCancelListener(this));
		// Called once at creation so that the note's visibility matches the checkbox's initial
		// state before any change has been made.
		refreshViews();
		return view;
	}

	/**
	 * Indexes values() by position rather than looking up getNumber. This relies on selector
	 * position i matching enum order, and a position at or past values().length throws
	 * ArrayIndexOutOfBoundsException.
	 */
	void onSelectorChanged(int position) {
		category = FeedbackCategory.values()[position];
	}

	/**
	 * The note on what the diagnostics hold shows while they are to be sent.
	 */
	void refreshViews() {
		diagnosticsNote.setVisibility(diagnosticsRow.isChecked() ? View.VISIBLE : View.GONE);
	}

	/**
	 * A description is required; without one the field shows an error and nothing is sent.
	 */
	boolean validateInput() {
		// The text is trimmed first, so a description of only spaces, such as "   ", becomes ""
		// and counts as missing.
		if (TextUtils.isEmpty(descriptionEdit.getText().toString().trim())) {
			descriptionEdit.setError(getString(ResourceIds.feedbackDescriptionMissing));
			descriptionEdit.requestFocus();
			return false;
		}
		return true;
	}

	/**
	 * SendFeedbackTask calls this after a successful send, finishing the host activity through
	 * FragmentUtils.
	 */
	public void close() {
		FragmentUtils.finishActivity(this);
	}
}
