/*
 * Looks up runnable.owner.handler only at click time, so whichever handler the owner holds then is
 * the one closed.
 */
package com.avast.android.generic.app.account;

import android.view.View;

import com.avast.android.generic.util.HandlerUtils;

/**
 * Each click closes the owner's handler through HandlerUtils.close.
 */
class CheckFinishedListener implements View.OnClickListener {
    final UiUpdateRunnable runnable;

    CheckFinishedListener(UiUpdateRunnable uiupdaterunnable)
    {
        runnable = uiupdaterunnable;
    }

    public void onClick(View view)
    {
        // A null handler here means HandlerUtils.close is called with null.
        HandlerUtils.close(runnable.owner.handler);
    }
}
