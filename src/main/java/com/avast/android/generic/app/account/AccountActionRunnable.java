package com.avast.android.generic.app.account;

/**
 * Runs showError on the task's owner for the stored account name.
 */
class AccountActionRunnable implements Runnable {

    final ConnectAccountTask manager;

    final String accountName;

    AccountActionRunnable(ConnectAccountTask manager, String accountName) {
        this.manager = manager;
        this.accountName = accountName;
    }


    @Override
    public void run() {
        manager.owner.onConnectError(accountName);
    }
}
