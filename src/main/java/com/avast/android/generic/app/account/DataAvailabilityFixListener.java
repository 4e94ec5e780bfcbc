/*
 * Keeps the UiUpdateRunnable only to reach its owner's handler when clicked, and holds no other
 * state.
 */
package com.avast.android.generic.app.account;

import android.view.View;

/**
 * Same action as BackgroundDataFixListener: each click selects option 3.
 */
class DataAvailabilityFixListener implements View.OnClickListener {
    final UiUpdateRunnable runnable;

    DataAvailabilityFixListener(UiUpdateRunnable uiupdaterunnable)
    {
        runnable = uiupdaterunnable;
    }

    public void onClick(View view)
    {
        runnable.owner.handler.selectOption(3);
    }
}
