/*
 * A settings row that inflates a layout containing a button. The button's text is the string
 * stored in the row's settings under key, or the label from the row's styled attributes when
 * nothing is stored. Enabling or disabling the row is mirrored onto the button.
 */
package com.avast.android.generic.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.avast.android.generic.AttrIds;
import com.avast.android.generic.IdRes;
import com.avast.android.generic.LayoutIds;
import com.avast.android.generic.StyleIds;
import com.avast.android.generic.StyleableIds;

/**
 * View displaying a black button.
 * 
 */
public class BlackButtonRow extends Row {
    private String labelText;

    protected Button button;

    public BlackButtonRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // StyleIds.row is the default style resource, applied when neither attrs nor defStyle
        // supply a value.
        final TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.row, defStyle, StyleIds.row);
        readAttributes(context, a);
    }

    public BlackButtonRow(Context context, AttributeSet attrs) {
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
        // Read before recycle, because a recycled TypedArray must not be used again.
        labelText = a.getString(3);
        a.recycle();
    }

    /**
     * Initialize Button.
     */
    @Override
    protected void initViews() {
        inflate(getContext(), LayoutIds.blackButtonRow, this);
        button = (Button) findViewById(IdRes.button);
        // Clearing the id stops lookups by IdRes.button from outside the row from reaching this
        // inner button.
        button.setId(View.NO_ID); // hide inner ID

    }

    @Override
    public void bindData() {
        // labelText is the fallback used when the settings hold no string under key.
        button.setText(getSettings().getString(key, labelText));
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        super.setFocusable(enabled);
        super.setClickable(enabled);
        button.setEnabled(enabled);
    }
}
