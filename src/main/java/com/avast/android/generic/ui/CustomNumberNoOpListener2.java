package com.avast.android.generic.ui;

import android.content.DialogInterface;

class CustomNumberNoOpListener2 implements DialogInterface.OnClickListener {
  final CustomNumberDialog dialog;

  CustomNumberNoOpListener2(CustomNumberDialog dialog) {
    this.dialog = dialog;
  }

  /**
   * Does nothing; closing is left to the dialog's default behaviour.
   */
  @Override
  public void onClick(DialogInterface dialog, int which) {
  }
}
