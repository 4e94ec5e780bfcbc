/*
 * Forwards clicks on the bound view to the checker fragment's refresh, with no state of its own.
 */
package com.avast.android.generic.ui;

import android.view.View;

class CheckerRefreshListener implements View.OnClickListener {
  final CheckerFragment fragment;

  CheckerRefreshListener(CheckerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.refresh();
  }
}
