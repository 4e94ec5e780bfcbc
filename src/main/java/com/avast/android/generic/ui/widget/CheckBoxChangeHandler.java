package com.avast.android.generic.ui.widget;

import android.widget.CompoundButton;

/**
 * Stores a change of the row's checkbox under the row's key and tells the row's listener. Changes
 * made by bindData and state restore are not reported; setChecked has stored the value already.
 */
class CheckBoxChangeHandler implements CompoundButton.OnCheckedChangeListener {

	final CheckBoxRow row;

	CheckBoxChangeHandler(CheckBoxRow row) {
		this.row = row;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		if (row.suppressListener) {
			return;
		}
		if (!row.updatingChecked) {
			row.getSettings().putBoolean(row.key, isChecked);
		}
		if (row.listener != null) {
			row.listener.onCheckedChanged(row, isChecked);
		}
	}
}
