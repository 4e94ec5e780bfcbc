/*
 * Checks the new password against the dialog's rules after every edit and updates the owning
 * dialog's status icons and error text, reading and writing its fields directly. A password passes
 * only if it has 4 to 6 characters, all of them digits, and is not "0000". The confirmation is
 * compared only once it is non-empty. When several problems apply, only one message is shown,
 * chosen in a fixed order.
 */
package com.avast.android.generic.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.avast.android.generic.DrawableIds;
import com.avast.android.generic.ResourceIds;

/**
 * Validates the new password and its confirmation while the user types.
 */
class ChangePasswordWatcher implements TextWatcher {
  final ChangePasswordDialog dialog;

  ChangePasswordWatcher(ChangePasswordDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    // All work is skipped while the dialog is not attached, so its views and string lookups are
    // only touched while it is attached.
    if (dialog.isAdded()) {
      if (dialog.newPassword.length() > 0) {
        dialog.newPasswordIcon.setVisibility(View.VISIBLE);

        boolean tooShort = dialog.newPassword.length() < 4;
        boolean tooLong = dialog.newPassword.length() > 6;
        boolean isDefaultPassword = "0000".equals(dialog.newPassword.getPassword());
        boolean hasNonDigits = !TextUtils.isDigitsOnly(dialog.newPassword.getPassword());

        boolean passwordTooWeak = tooShort || tooLong || isDefaultPassword || hasNonDigits;
        if (passwordTooWeak) {
          dialog.newPasswordIcon.setImageResource(DrawableIds.status_error);
        }
        else {
          dialog.newPasswordIcon.setImageResource(DrawableIds.status_ok);
        }

        // The confirmation icon appears only once the confirmation is at least as long as the new
        // password and non-empty, e.g. new "1234" with confirmation "12" keeps it hidden.
        if (dialog.confirmPassword.length() >= dialog.newPassword.length() && dialog.confirmPassword.length() > 0) {
          dialog.confirmPasswordIcon.setVisibility(View.VISIBLE);
        }
        else {
          dialog.confirmPasswordIcon.setVisibility(View.INVISIBLE);
        }

        boolean passwordConfirmationMismatch =
          dialog.confirmPassword.length() > 0 && !dialog.newPassword.getPassword().equals(dialog.confirmPassword.getPassword());

        // The message priority is mismatch, non-digits, too long, default, too short; for "12a"
        // both tooShort and hasNonDigits hold, and the digits-only message wins.
        if (passwordTooWeak || passwordConfirmationMismatch) {
          String errorMsg = null;
          if (passwordConfirmationMismatch) {
            errorMsg = dialog.getString(ResourceIds.password_mismatch);
          }
          else if (hasNonDigits) {
            errorMsg = dialog.getString(ResourceIds.password_digits_only);
          }
          else if (tooLong) {
            errorMsg = dialog.getString(ResourceIds.password_too_long);
          }
          else if (isDefaultPassword) {
            errorMsg = dialog.getString(ResourceIds.password_default);
          }
          else {
            // only remaining reason: the password is too short
            errorMsg = dialog.getString(ResourceIds.password_too_short);
          }
          dialog.errorText.setText(errorMsg);
          dialog.errorText.setVisibility(View.VISIBLE);

          // The confirmation icon shows an error even when the two entries match, as long as the
          // new password itself is too weak.
          dialog.confirmPasswordIcon.setImageResource(DrawableIds.status_error);
        }
        else {
          dialog.errorText.setVisibility(View.GONE);
          dialog.confirmPasswordIcon.setImageResource(DrawableIds.status_ok);
        }

      }
      else {
        // With an empty new password the confirmation icon keeps whatever visibility and image it
        // had before.
        dialog.newPasswordIcon.setVisibility(View.INVISIBLE);
        dialog.errorText.setVisibility(View.GONE);
      }
    }
  }
}
