/*
 * Dialog button listener that sends every click, whichever button index arrives, to disconnect()
 * on the AccountDisconnectDialog it was built with.
 */
package com.avast.android.generic.app.account;

import android.content.DialogInterface;

class AccountDisconnectClickListener implements android.content.DialogInterface.OnClickListener {
    final AccountDisconnectDialog dialog;

    AccountDisconnectClickListener(AccountDisconnectDialog accountdisconnectdialog)
    {
        this.dialog = accountdisconnectdialog;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialog.disconnect();
    }
}
