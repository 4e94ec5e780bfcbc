/*
 * Keeps the UiUpdateRunnable only for the route to its owner's handler when clicked, and stores
 * nothing else.
 */
package com.avast.android.generic.app.account;

import android.view.View;

/**
 * Same action as RemoteErrorFixListener: each click selects option 2.
 */
class RegistrationFixListener implements View.OnClickListener {
    final UiUpdateRunnable runnable;

    RegistrationFixListener(UiUpdateRunnable uiupdaterunnable)
    {
        runnable = uiupdaterunnable;
    }

    public void onClick(View view)
    {
        runnable.owner.handler.selectOption(2);
    }
}
