/*
 * A settings row with a checkbox whose state is kept in step with a boolean stored under key in
 * the row's settings. Two package-visible flags record why the checkbox is changing, so the change
 * handler given this row can tell the cases apart. suppressListener is set while the state is
 * loaded from settings or restored from saved state. updatingChecked is set while setChecked
 * changes it. Checked and enabled state are saved in a SavedState parcel across view recreation.
 */
package com.avast.android.generic.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;

import com.avast.android.generic.AttrIds;
import com.avast.android.generic.IdRes;
import com.avast.android.generic.LayoutIds;
import com.avast.android.generic.StyleIds;
import com.avast.android.generic.StyleableIds;

/**
 * View displaying a title row (large text) with title subtitle (small text) and checkbox state.
 *
 */
public class CheckBoxRow extends Row {

    /**
     * Used both as the checkbox's starting state and as the default when the settings hold no
     * value under key.
     */
    private boolean initialChecked;

    CheckBox checkBox;

    /**
     * True only inside bindData and onRestoreInstanceState; the finally blocks reset it even if
     * setChecked throws.
     */
    boolean suppressListener = false;

    /**
     * True only while setChecked updates the checkbox.
     */
    boolean updatingChecked = false;

    /**
     * Set to a CheckBoxRowObserver in initViews; passing null to setListener clears it.
     */
    CheckBoxRowListener listener;

    public CheckBoxRow(Context context) {
        super(context);
    }

    public CheckBoxRow(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        final TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.row, defStyle, StyleIds.row);
        readAttributes(context, a);
    }

    public CheckBoxRow(final Context context, final AttributeSet attrs) {
        super(context, attrs, AttrIds.secondAttrId);
        final TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.row, AttrIds.secondAttrId, StyleIds.row);
        readAttributes(context, a);
    }

    /**
     * Loads attributes.
     *
     * @param context
     * @param a
     */
    protected void readAttributes(Context context, final TypedArray a) {
        // Index 3 of StyleableIds.row, defaulting to false when the attribute is absent.
        initialChecked = a.getBoolean(3, false);
        a.recycle();
    }

    /**
     * Initialize CheckBox.
     */
    @Override
    protected void initViews() {
        final View v = inflate(getContext(), LayoutIds.checkBoxRow, this);
        checkBox = (CheckBox) v.findViewById(IdRes.checkBox);
        checkBox.setId(View.NO_ID);
        // This is set before the change listener is attached below, so the initial state does not
        // reach CheckBoxChangeHandler.
        checkBox.setChecked(initialChecked);
        setListener(new CheckBoxRowObserver(this));
        checkBox.setOnCheckedChangeListener(new CheckBoxChangeHandler(this));
    }

    @Override
    public void bindData() {
        if (getSettings() != null) {
            suppressListener = true;
            try {
                // For example, with nothing stored under key, the checkbox shows initialChecked.
                checkBox.setChecked(getSettings().getBoolean(key, initialChecked));
            } finally {
                suppressListener = false;
            }
        }
    }

    /**
     * Set listener for onChange event. Pass null to clear.
     *
     * @param listener A CheckboxRowListener instance
     */
    public void setListener(final CheckBoxRowListener listener) {
        this.listener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        super.setFocusable(enabled);
        super.setClickable(enabled);
        checkBox.setEnabled(enabled);
    }

    /**
     * Return state of the check box.
     *
     * @return True if check box row is checked (marked).
     */
    public boolean isChecked() {
        return checkBox.isChecked();
    }

    /**
     * Set check box state
     *
     * @param checked Set to true to mark the check box row
     */
    public void setChecked(final boolean checked) {
        // If the state already matches, nothing happens: there is no settings write and no
        // checkbox change. Otherwise the setting is written before the checkbox changes.
        if (checkBox.isChecked() != checked) {
            if (getSettings() != null) {
                getSettings().putBoolean(key, checked);
            }
            updatingChecked = true;
            try {
                checkBox.setChecked(checked);
            } finally {
                updatingChecked = false;
            }
        }
    }

    /** {@inheritDoc} */
    @Override
    protected Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        final SavedState ss = new SavedState(superState);
        ss.checked = checkBox.isChecked();
        ss.enabled = isEnabled();
        return ss;
    }

    /** {@inheritDoc} */
    @Override
    protected void onRestoreInstanceState(final Parcelable state) {
        // A state this class did not produce is passed to super unchanged.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        final SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        suppressListener = true;
        try {
            checkBox.setChecked(ss.checked);
        } finally {
            suppressListener = false;
        }
        // Enabled state is applied after the checked state; setEnabled also updates the checkbox.
        setEnabled(ss.enabled);
    }

    /**
     * Saved state of a CheckBoxRow: checked and enabled.
     */
    public static class SavedState extends View.BaseSavedState {

        boolean checked;

        boolean enabled;

        SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel in) {
            super(in);
            // The read order must match writeToParcel: first checked, then enabled, each stored as
            // an int that is 0 or 1.
            checked = in.readInt() != 0;
            enabled = in.readInt() != 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(checked ? 1 : 0);
            out.writeInt(enabled ? 1 : 0);
        }

        /**
         * Android uses CREATOR to rebuild SavedState objects from a parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
