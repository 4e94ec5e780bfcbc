package com.avast.android.generic.app.account;

import android.view.View;

import com.avast.android.generic.util.HandlerUtils;

/**
 * Same action as CloseListener: each click closes the owner's handler through HandlerUtils.
 */
class CloseRetryListener implements View.OnClickListener {
    final UiUpdateRunnable runnable;

    CloseRetryListener(UiUpdateRunnable uiupdaterunnable)
    {
        runnable = uiupdaterunnable;
    }

    public void onClick(View view)
    {
        HandlerUtils.close(runnable.owner.handler);
    }
}
