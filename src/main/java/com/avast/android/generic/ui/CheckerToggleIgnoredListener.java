/*
 * Each click flips the fragment's hideIgnored flag and tracks a hide or show event matching the
 * new state. It then refreshes so the list reflects the flag.
 */
package com.avast.android.generic.ui;

import android.view.View;

class CheckerToggleIgnoredListener implements View.OnClickListener {
  final CheckerFragment fragment;

  CheckerToggleIgnoredListener(CheckerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    if (!fragment.hideIgnored) {
      fragment.trackEvent("checker", "hide ignored", 0);
      fragment.hideIgnored = true;
    }
    else {
      fragment.trackEvent("checker", "show ignored", 0);
      fragment.hideIgnored = false;
    }
    fragment.refresh();
  }
}
