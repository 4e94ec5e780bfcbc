package com.avast.android.generic.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.avast.android.generic.AttrIds;
import com.avast.android.generic.IdRes;
import com.avast.android.generic.LayoutIds;
import com.avast.android.generic.StyleIds;
import com.avast.android.generic.StyleableIds;

/**
 * View displaying an edit text row in settings
 *
 */
public class EditTextRow extends Row {

    private EditText editText;

    public EditTextRow(Context context) {
        super(context);
    }

    public EditTextRow(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        final TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.row, defStyle, StyleIds.row);
        readAttributes(context, a);
    }

    public EditTextRow(final Context context, final AttributeSet attrs) {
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
    private void readAttributes(Context context, final TypedArray a) {
        // The TypedArray is recycled even though nothing is read from it.
        a.recycle();
    }

    /**
     * Initialize EditText.
     */
    @Override
    protected void initViews() {
        inflate(getContext(), LayoutIds.editTextRow, this);

        editText = (EditText) findViewById(IdRes.editText);
        // NO_ID keeps the inner field from matching lookups by the layout's id and from saving its
        // own state.
        editText.setId(View.NO_ID);
        editText.setOnFocusChangeListener(new EditTextFocusHandler(this));
    }

    /**
     * Store current EditText text under the row's key
     */
    public boolean commitText() {
        // Returns false when there is no settings store. Otherwise returns the result of
        // putString.
        if (getSettings() != null) {
            return getSettings().putString(key, editText.getText().toString());
        } else {
            return false;
        }
    }

    @Override
    public void bindData() {
        if (getSettings() != null) {
            // The field is only filled when a settings store is present.
            editText.setText(getSettings().getString(key));
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        super.setFocusable(enabled);
        super.setClickable(enabled);

        editText.setEnabled(enabled);
        editText.setFocusable(enabled);
        editText.setClickable(enabled);
        // Focus in touch mode is a separate flag. Without it, an enabled field could not be
        // focused by tapping.
        editText.setFocusableInTouchMode(enabled);
    }

    /**
     * Get text in edit text field
     *
     * @return Text string
     */
    public CharSequence getText() {
        // Returns a String snapshot, not the live Editable.
        return editText.getText().toString();
    }

    /**
     * Set text to be displayed
     *
     * @param text A string
     */
    public void setText(String text) {
        editText.setText(text);
    }

    /**
     * Set the selection of the editText
     *
     * @param selectionIndex the index at which the selection should be placed
     */
    public void setSelection(int selectionIndex) {
        editText.setSelection(selectionIndex);
    }
}
