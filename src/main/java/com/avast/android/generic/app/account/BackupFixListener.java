package com.avast.android.generic.app.account;

import android.view.View;

import com.avast.android.generic.util.HandlerUtils;

/**
 * Same action as CheckFinishedListener: each click closes the owner's handler through HandlerUtils.
 */
class BackupFixListener implements View.OnClickListener {
    final UiUpdateRunnable runnable;

    BackupFixListener(UiUpdateRunnable uiupdaterunnable)
    {
        runnable = uiupdaterunnable;
    }

    public void onClick(View view)
    {
        HandlerUtils.close(runnable.owner.handler);
    }
}
