package com.avast.android.generic.app.account;

class AccountLoginRunnable implements Runnable {

    final ConnectAccountTask manager;

    final String arg1;
    final String arg2;
    final String arg3;
    final String arg4;
    final String arg5;
    final String arg6;
    final String arg7;

    AccountLoginRunnable(ConnectAccountTask manager, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7) {
        this.manager = manager;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.arg7 = arg7;
    }


    @Override
    public void run() {
        // The args come as (email, encodedMail, firstName, lastName, avatarUrl, token, locale); the
        // email goes last, as avastEmail.
        manager.owner.onConnected(manager.owner.authType, arg2, arg3, arg4, arg5, arg6, arg7, arg1);
    }
}
