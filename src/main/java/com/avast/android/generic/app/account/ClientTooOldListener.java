/*
 * Reads the owner's handler through the runnable at each click and passes the fixed value 5 to
 * selectOption.
 */
package com.avast.android.generic.app.account;

import android.view.View;

/**
 * Same action as InvalidResponseFixListener: each click selects option 5.
 */
class ClientTooOldListener implements View.OnClickListener {
    final UiUpdateRunnable runnable;

    ClientTooOldListener(UiUpdateRunnable uiupdaterunnable)
    {
        runnable = uiupdaterunnable;
    }

    public void onClick(View view)
    {
        // The option number is hard-coded, not taken from the clicked view.
        runnable.owner.handler.selectOption(5);
    }
}
