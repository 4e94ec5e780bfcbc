/*
 * Passes check box row changes on to the feedback fragment, which refreshes its views on every
 * toggle, whatever the new checked state.
 */
package com.avast.android.generic.app.about;

import com.avast.android.generic.ui.widget.CheckBoxRow;
import com.avast.android.generic.ui.widget.CheckBoxRowListener;

class FeedbackCheckListener implements CheckBoxRowListener {
	
	final FeedbackFragment fragment;

	FeedbackCheckListener(FeedbackFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(CheckBoxRow row, boolean checked) {
		fragment.refreshViews();
	}

}
