package com.avast.android.generic.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;

import com.avast.android.generic.AttrIds;
import com.avast.android.generic.LayoutIds;

/**
 * Row that shows the selected item of a list in its summary. A tap opens the list; the picked
 * item's value is stored under the row's key and handed to the listener.
 */
public class SelectorRow extends Row implements View.OnClickListener, DialogInterface.OnClickListener {

	private CharSequence[] entries;

	private int[] values;

	private int position;

	SelectorRowListener listener;

	public SelectorRow(Context context) {
		super(context);
	}

	public SelectorRow(Context context, AttributeSet attrs) {
		super(context, attrs, AttrIds.secondAttrId);
	}

	@Override
	protected void initViews() {
		inflate(getContext(), LayoutIds.selectorRow, this);
		setRowListener(this);
	}

	/**
	 * Sets the items: their labels and the values stored and reported for them.
	 */
	public void setEntries(CharSequence[] entries, int[] values) {
		this.entries = entries;
		this.values = values;
		bindData();
	}

	@Override
	public void bindData() {
		position = -1;
		if (values != null && values.length > 0) {
			final int value = getSettings().getInt(key, values[0]);
			for (int i = 0; i < values.length; i++) {
				if (values[i] == value) {
					position = i;
				}
			}
		}
		setSummary(position >= 0 ? entries[position].toString() : null);
	}

	public void setListener(SelectorRowListener listener) {
		this.listener = listener;
	}

	/** @return the value of the selected item, or -1 when none is selected */
	public int getSelectedValue() {
		return position >= 0 ? values[position] : -1;
	}

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(getContext()).setSingleChoiceItems(entries, position, this).show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		position = which;
		getSettings().putInt(key, values[which]);
		setSummary(entries[which].toString());
		if (listener != null) {
			listener.onRowSelected(this, values[which], which);
		}
	}
}
