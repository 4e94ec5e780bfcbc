/*
 * Broadcast receiver that starts a disconnect for its DisconnectFragment when any broadcast
 * arrives. The intent's contents are not read.
 */
package com.avast.android.generic.app.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.avast.android.generic.ui.PasswordDialog;

class DisconnectReceiver extends BroadcastReceiver {
    final DisconnectFragment fragment;

    DisconnectReceiver(DisconnectFragment disconnectfragment)
    {
        super();
        fragment = disconnectfragment;
    }

    public void onReceive(Context context, Intent intent)
    {
        // When a password is required, the disconnect waits for PasswordDialog, which reports to
        // the fragment's confirmation listener. Otherwise it runs at once.
        if (fragment.passwordChecker.isPasswordRequired()) {
            PasswordDialog.show(fragment.getFragmentManager(), fragment.getConfirmationListener());
        } else {
            DisconnectFragment.performDisconnect(fragment);
        }
    }
}
