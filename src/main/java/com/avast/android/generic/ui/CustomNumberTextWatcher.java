/*
 * Revalidates the custom number on every text change, passing the new text from onTextChanged, so
 * the dialog's state follows each keystroke; the before and after hooks do nothing.
 */
package com.avast.android.generic.ui;

import android.text.Editable;
import android.text.TextWatcher;

class CustomNumberTextWatcher implements TextWatcher {
  final CustomNumberDialog dialog;

  CustomNumberTextWatcher(CustomNumberDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before,
                            int count) {

    dialog.validateNumber(s);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start,
                                int count, int after) {

  }

  @Override
  public void afterTextChanged(Editable s) {

  }
}
