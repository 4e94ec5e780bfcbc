/*
 * Shows password feedback after each edit. Empty text makes the icon INVISIBLE, keeping its space,
 * and removes the message. Otherwise the icon shows status_ok or status_error according to
 * fragment.isPasswordValid(); the message is only shown or hidden, and its text is not changed
 * here.
 */
package com.avast.android.generic.app.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.avast.android.generic.DrawableIds;

class PasswordFieldWatcher implements TextWatcher {

	final ConnectAccountFragment fragment;

	PasswordFieldWatcher(final ConnectAccountFragment fragment) {

		this.fragment = fragment;
	}

	public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
		// nothing here

	}

	public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
		// nothing here
	}

	public void afterTextChanged(final Editable s) {

		final boolean textLengthNotEmpty = s.length() >= 1;

		if (textLengthNotEmpty) {

			fragment.passwordStatusIcon.setVisibility(View.VISIBLE);

			// Validity comes from the fragment, not from s, so the password rule lives in
			// isPasswordValid.
			if (fragment.isPasswordValid()) {

				fragment.passwordMessage.setVisibility(View.GONE);
				fragment.passwordStatusIcon.setImageResource(DrawableIds.status_ok);

			} else {

				fragment.passwordMessage.setVisibility(View.VISIBLE);
				fragment.passwordStatusIcon.setImageResource(DrawableIds.status_error);
			}
		} else {

			fragment.passwordStatusIcon.setVisibility(View.INVISIBLE);
			fragment.passwordMessage.setVisibility(View.GONE);
		}

	}
}
