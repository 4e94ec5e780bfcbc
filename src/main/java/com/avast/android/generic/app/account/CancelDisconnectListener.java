/*
 * Cancel listener for a dialog: when the dialog is cancelled, it calls cancel(true) on the
 * DisconnectTask that was passed to the constructor together with the fragment.
 */
package com.avast.android.generic.app.account;

import android.content.DialogInterface;

class CancelDisconnectListener implements android.content.DialogInterface.OnCancelListener {
    final DisconnectTask task;
    final DisconnectFragment fragment;

    CancelDisconnectListener(DisconnectFragment disconnectfragment, DisconnectTask disconnecttask)
    {
        this.fragment = disconnectfragment;
        this.task = disconnecttask;
    }

    public void onCancel(DialogInterface dialoginterface)
    {
        this.task.cancel(true);
    }
}
