package com.avast.android.generic.app.account;

import android.view.View;

/**
 * Same action as BackgroundDataFixListener: every click selects option 3 again.
 */
class NetworkFixListener implements View.OnClickListener {
    final UiUpdateRunnable runnable;

    NetworkFixListener(UiUpdateRunnable uiupdaterunnable)
    {
        runnable = uiupdaterunnable;
    }

    public void onClick(View view)
    {
        runnable.owner.handler.selectOption(3);
    }
}
