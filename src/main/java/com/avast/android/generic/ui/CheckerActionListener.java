/*
 * Forwards clicks on the bound view to the checker fragment's runAction, with no checks of its
 * own.
 */
package com.avast.android.generic.ui;

import android.view.View;

class CheckerActionListener implements View.OnClickListener {
  final CheckerFragment fragment;

  CheckerActionListener(CheckerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.runAction();
  }
}
