/*
 * Runs a dialog item's onShown for the checker fragment, then posts a refresh to the UI thread.
 * Attachment is checked again after onShown, because the fragment may have been detached
 * meanwhile.
 */
package com.avast.android.generic.ui;

import android.app.Activity;

import com.avast.android.generic.ui.dialog.DialogItem;

class CheckerLoadRunnable implements Runnable {
  final CheckerFragment fragment;
  final DialogItem item;

  CheckerLoadRunnable(CheckerFragment fragment, DialogItem item) {
    this.fragment = fragment;
    this.item = item;
  }

  @Override
  public void run() {
    if (fragment.isAdded()) {
      Activity act = fragment.getActivity();
      if (act != null) {
        item.onShown(act, fragment);
        if (fragment.isAdded()) {
          act.runOnUiThread(new CheckerUpdateRunnable(this));
        }
      }
    }
  }
}
