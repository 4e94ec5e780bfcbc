/*
 * Opens the language selection dialog when the row is tapped.
 */
package com.avast.android.generic.ui.widget;

import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * A tap on the language row opens the language dialog.
 */
class LanguageChangeHandler implements View.OnClickListener {

	final LanguageSelectorRow row;

	LanguageChangeHandler(LanguageSelectorRow row) {
		this.row = row;
	}

	@Override
	public void onClick(View v) {
		// The dialog needs a support fragment manager, so a row whose context is not a
		// FragmentActivity ignores the tap.
		if (row.getContext() instanceof FragmentActivity) {
			LanguageSelectorRow.LanguageSelectDialog.show(((FragmentActivity) row.getContext()).getSupportFragmentManager());
		}
	}
}
