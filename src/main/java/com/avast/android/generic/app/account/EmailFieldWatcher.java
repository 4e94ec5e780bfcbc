/*
 * Updates the email status icon and message after every edit of the email field. Feedback appears
 * only while registering once the email was checked, or while the account state is active.
 * Otherwise, and for empty text, the icon turns INVISIBLE, keeping its space, and the message is
 * removed. Non-empty text is normalized and validated, and marked ok only when it is valid and the
 * fragment accepts it.
 */
package com.avast.android.generic.app.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.avast.android.generic.DrawableIds;
import com.avast.android.generic.ResourceIds;
import com.avast.android.generic.util.InputValidator;
import com.avast.android.generic.util.ValidationResult;

class EmailFieldWatcher implements TextWatcher {

	final ConnectAccountFragment fragment;

	EmailFieldWatcher(final ConnectAccountFragment fragment) {

		this.fragment = fragment;
	}

	public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
		// nothing here
	}

	public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
		// nothing here
	}

	public void afterTextChanged(final Editable s) {

		boolean textLengthNotEmpty = s.length() >= 1;
		// Either both registering and emailChecked, or an active account state alone, enables
		// feedback.
		if ((fragment.registering && fragment.emailChecked) || fragment.accountState.isActive()) {
			if (textLengthNotEmpty) {
				fragment.emailStatusIcon.setVisibility(View.VISIBLE);
				
				// Reads the text from fragment.emailEdit rather than from s, and normalizes it
				// before validating.
				final ValidationResult status = InputValidator.validate(InputValidator.normalize(fragment.emailEdit.getText().toString()));

				if (status == ValidationResult.VALID) {

					if (fragment.isEmailAccepted()) {

						fragment.emailMessage.setVisibility(View.GONE);
						fragment.emailStatusIcon.setImageResource(DrawableIds.status_ok);
					} else {
						fragment.emailMessage.setText(ResourceIds.email_not_accepted);
						fragment.emailMessage.setVisibility(View.VISIBLE);
						fragment.emailStatusIcon.setImageResource(DrawableIds.status_error);
					}

				} else {

					// Any non-VALID status other than TOO_SHORT gets the general email_invalid
					// text.
					if (status == ValidationResult.TOO_SHORT) {
						fragment.emailMessage.setText(ResourceIds.email_too_short);
					} else {
						fragment.emailMessage.setText(ResourceIds.email_invalid);
					}
					fragment.emailMessage.setVisibility(View.VISIBLE);
					fragment.emailStatusIcon.setImageResource(DrawableIds.status_error);
				}
			} else {
				fragment.emailStatusIcon.setVisibility(View.INVISIBLE);
				fragment.emailMessage.setVisibility(View.GONE);
			}
		} else {
			fragment.emailStatusIcon.setVisibility(View.INVISIBLE);
			fragment.emailMessage.setVisibility(View.GONE);
		}
	}

}
