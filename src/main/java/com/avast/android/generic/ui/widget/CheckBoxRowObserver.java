package com.avast.android.generic.ui.widget;

/**
 * The listener a CheckBoxRow has until setListener gives it another: it leaves the change to the
 * row's own setting.
 */
class CheckBoxRowObserver implements CheckBoxRowListener {

	final CheckBoxRow row;

	CheckBoxRowObserver(CheckBoxRow row) {
		this.row = row;
	}

	@Override
	public void onCheckedChanged(CheckBoxRow row, boolean checked) {
	}
}
