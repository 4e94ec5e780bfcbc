/*
 * Smooth-scrolls the listener's scroll view down by the view's own height; the scroll view clamps
 * the target to its content.
 */
package com.avast.android.generic.app.subscription;

class ScrollToBottomTask implements Runnable {
    final ExpandToggleListener host;

    ScrollToBottomTask(ExpandToggleListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        this.host.scrollView.smoothScrollTo(0, this.host.scrollView.getHeight());
    }
}
