package com.avast.android.generic.ui.widget;

/**
 * Told when the user or the code changes a CheckBoxRow's checked state.
 */
public interface CheckBoxRowListener {
	void onCheckedChanged(CheckBoxRow row, boolean checked);
}
