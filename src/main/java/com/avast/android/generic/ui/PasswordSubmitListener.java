/*
 * Checks the typed password after a pre-check hook. A match with either the main or the
 * alternative password accepts it. Otherwise the error icon is shown and the dialog stays open.
 */
package com.avast.android.generic.ui;

import android.view.View;

import com.avast.android.generic.DrawableIds;

class PasswordSubmitListener implements View.OnClickListener {
	final PasswordShowListener outer;

	PasswordSubmitListener(PasswordShowListener outer) {
		this.outer = outer;
	}

	public void onClick(View v) {
		outer.dialog.beforePasswordCheck();
		String password = outer.dialog.passwordInput.getPassword();
		if (outer.dialog.passwordChecker.matchesPassword(password) || outer.dialog.passwordChecker.matchesAlternativePassword(password)) {
			outer.dialog.onPasswordAccepted();
		}
		else {
			outer.dialog.statusIcon.setVisibility(View.VISIBLE);
			outer.dialog.statusIcon.setImageResource(DrawableIds.status_error);
		}
	}
}
