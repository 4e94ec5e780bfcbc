package com.avast.android.generic.ui.widget;

/**
 * Told when the user picks an item of a SelectorRow.
 */
public interface SelectorRowListener {
	void onRowSelected(SelectorRow row, int selectedValue, int position);
}
