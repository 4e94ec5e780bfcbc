/*
 * Retry click handler: each click passes the owner's selectedOption back to selectOption on its
 * handler, so the last selected option runs again.
 */
package com.avast.android.generic.app.account;

import android.view.View;

class ErrorRetryListener implements View.OnClickListener {
    final UiUpdateRunnable runnable;

    ErrorRetryListener(UiUpdateRunnable uiupdaterunnable)
    {
        runnable = uiupdaterunnable;
    }

    public void onClick(View view)
    {
        runnable.owner.handler.selectOption(runnable.owner.selectedOption);
    }
}
