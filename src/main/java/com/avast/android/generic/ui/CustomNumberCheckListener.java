/*
 * When the option checkbox changes, applies the new state to the dialog and revalidates the
 * current number text, since validity depends on that state.
 */
package com.avast.android.generic.ui;

import android.widget.CompoundButton;

class CustomNumberCheckListener implements CompoundButton.OnCheckedChangeListener {
  final CustomNumberDialog dialog;

  CustomNumberCheckListener(CustomNumberDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    dialog.applyOption(isChecked);
    dialog.validateNumber(dialog.numberInput.getText());
  }
}
