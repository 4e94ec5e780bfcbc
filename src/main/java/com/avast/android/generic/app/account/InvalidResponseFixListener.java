/*
 * Click handler for an invalid response: each click passes option 5 to selectOption on the owner's
 * handler, whatever else the runnable holds.
 */
package com.avast.android.generic.app.account;

import android.view.View;

class InvalidResponseFixListener implements View.OnClickListener {
    final UiUpdateRunnable runnable;

    InvalidResponseFixListener(UiUpdateRunnable uiupdaterunnable)
    {
        runnable = uiupdaterunnable;
    }

    public void onClick(View view)
    {
        runnable.owner.handler.selectOption(5);
    }
}
