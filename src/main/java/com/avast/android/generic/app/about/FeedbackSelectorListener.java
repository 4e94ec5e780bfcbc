/*
 * Forwards a selector row choice to the feedback fragment. Only the row position is passed on; the
 * selected value argument is dropped.
 */
package com.avast.android.generic.app.about;

import com.avast.android.generic.ui.widget.SelectorRow;
import com.avast.android.generic.ui.widget.SelectorRowListener;

class FeedbackSelectorListener implements SelectorRowListener {
	
	final FeedbackFragment fragment;

	FeedbackSelectorListener(FeedbackFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRowSelected(SelectorRow row, int selectedValue, int position) {
		fragment.onSelectorChanged(position);
	}

}
