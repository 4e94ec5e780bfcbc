package com.avast.android.generic.app.account;

import android.view.View;

/**
 * Same action as OptionThreeListener: each click selects option 3.
 */
class OptionThreeAltListener implements View.OnClickListener {
    final UiUpdateRunnable runnable;

    OptionThreeAltListener(UiUpdateRunnable uiupdaterunnable)
    {
        runnable = uiupdaterunnable;
    }

    public void onClick(View view)
    {
        runnable.owner.handler.selectOption(3);
    }
}
