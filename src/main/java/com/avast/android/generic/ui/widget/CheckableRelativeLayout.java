package com.avast.android.generic.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.RelativeLayout;

/**
 * Implements check-able behaviour for standard RelativeLayout.
 *
 *
 */
public class CheckableRelativeLayout extends RelativeLayout implements Checkable {

	private boolean checked = false;

	/* This defines checkedStateSet array, containing state_checked, needed for call to onCreateDrawableState() */
	private static final int[] checkedStateSet = { android.R.attr.state_checked };

	public CheckableRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CheckableRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setChecked(boolean checked) {
		// The drawable state is refreshed even when the value does not change.
		this.checked = checked;

		refreshDrawableState();
	}

	@Override
	public boolean isChecked() {
		return checked;
	}

	@Override
	public void toggle() {
		setChecked(!checked);
	}

	/* Adds state_checked to the drawable state when this layout is checked. */
	@Override
	protected int[] onCreateDrawableState(int extraSpace) {
		// One extra slot is reserved so that mergeDrawableStates has room for state_checked.
		final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
		if (checked) {
			mergeDrawableStates(drawableState, checkedStateSet);
		}
		return drawableState;
	}
}
