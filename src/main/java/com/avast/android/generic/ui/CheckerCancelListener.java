/*
 * On click, records a cancel event for the checker, then finishes the activity hosting the
 * fragment.
 */
package com.avast.android.generic.ui;

import android.view.View;

import com.avast.android.generic.util.FragmentUtils;

class CheckerCancelListener implements View.OnClickListener {
  final CheckerFragment fragment;

  CheckerCancelListener(CheckerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.trackEvent("checker", "cancel", 0);
    FragmentUtils.finishActivity(fragment);
  }
}
