/*
 * Click handler for the system setting: each click passes option 1 to selectOption on the owner's
 * handler; ConnectionCheckFragment switches "system" on for that option.
 */
package com.avast.android.generic.app.account;

import android.view.View;

class SystemSettingFixListener implements View.OnClickListener {
    final UiUpdateRunnable runnable;

    SystemSettingFixListener(UiUpdateRunnable uiupdaterunnable)
    {
        runnable = uiupdaterunnable;
    }

    public void onClick(View view)
    {
        runnable.owner.handler.selectOption(1);
    }
}
