/*
 * Confirmation listener for the disconnect flow: confirming runs
 * DisconnectFragment.performDisconnect on the stored fragment, and dismissing does nothing.
 */
package com.avast.android.generic.app.account;

import com.avast.android.generic.ui.ConfirmationListener;

class DisconnectCallback implements ConfirmationListener {
    final DisconnectFragment fragment;

    DisconnectCallback(DisconnectFragment disconnectfragment)
    {
        fragment = disconnectfragment;
    }

    public void onConfirmed()
    {
        DisconnectFragment.performDisconnect(fragment);
    }

    public void onDismissed()
    {
    }
}
