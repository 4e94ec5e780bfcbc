/*
 * Refreshes the checker fragment on the UI thread, but only if it is still attached when this
 * runs.
 */
package com.avast.android.generic.ui;

class CheckerUpdateRunnable implements Runnable {
  final CheckerLoadRunnable outer;

  CheckerUpdateRunnable(CheckerLoadRunnable outer) {
    this.outer = outer;
  }

  @Override
  public void run() {
    if (outer.fragment.isAdded()) {
      outer.fragment.refresh();
    }
  }
}
