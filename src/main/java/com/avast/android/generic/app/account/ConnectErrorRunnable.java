package com.avast.android.generic.app.account;

/**
 * Passes the stored error text to the task owner's onConnectError.
 */
class ConnectErrorRunnable implements Runnable {

    final ConnectAccountTask manager;

    final String error;

    ConnectErrorRunnable(ConnectAccountTask manager, String error) {
        this.manager = manager;
        this.error = error;
    }


    @Override
    public void run() {
        manager.owner.onConnectError(error);
    }
}
