/*
 * Runnable that, when executed, calls onAccountConnected on the owner of the given
 * ConnectAccountTask and passes no data.
 */
package com.avast.android.generic.app.account;

class AccountRefreshRunnable implements Runnable {

    final ConnectAccountTask manager;

    AccountRefreshRunnable(ConnectAccountTask manager) {
        this.manager = manager;
    }


    @Override
    public void run() {
        manager.owner.onAccountConnected();
    }
}
