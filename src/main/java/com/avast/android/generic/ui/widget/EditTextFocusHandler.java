package com.avast.android.generic.ui.widget;

import android.view.View;

/**
 * Stores the row's text when its field loses focus.
 */
class EditTextFocusHandler implements View.OnFocusChangeListener {

	final EditTextRow row;

	EditTextFocusHandler(EditTextRow row) {
		this.row = row;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			row.commitText();
		}
	}
}
