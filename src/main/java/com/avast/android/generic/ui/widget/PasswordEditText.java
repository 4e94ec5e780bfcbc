/*
 * EditText that returns its content as a String.
 */
package com.avast.android.generic.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Text field for a password.
 */
public class PasswordEditText extends EditText {

	public PasswordEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The text comes back untrimmed, so spaces count as part of the password.
	 */
	public String getPassword() {
		return getText().toString();
	}
}
