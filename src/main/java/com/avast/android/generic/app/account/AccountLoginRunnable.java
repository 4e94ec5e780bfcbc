/*
 * Holds the profile and token of a signed-in account and, when run, hands them to the owner of the
 * given ConnectAccountTask through onConnected, along with that owner's authType. Every field is
 * final and set once in the constructor, so the callback gets exactly the values captured at
 * creation.
 */
package com.avast.android.generic.app.account;

class AccountLoginRunnable implements Runnable {

    /**
     * Only its owner is used, as the receiver of the callback and the source of authType.
     */
    final ConnectAccountTask manager;

    final String email;
    final String encodedMail;
    final String firstName;
    final String lastName;
    final String avatarUrl;
    final String token;
    final String locale;

    AccountLoginRunnable(ConnectAccountTask manager, String email, String encodedMail, String firstName, String lastName, String avatarUrl, String token, String locale) {
        this.manager = manager;
        this.email = email;
        this.encodedMail = encodedMail;
        this.firstName = firstName;
        this.lastName = lastName;
        this.avatarUrl = avatarUrl;
        this.token = token;
        this.locale = locale;
    }


    @Override
    public void run() {
        // The args come as (email, encodedMail, firstName, lastName, avatarUrl, token, locale); the
        // email goes last, as avastEmail.
        manager.owner.onConnected(manager.owner.authType, encodedMail, firstName, lastName, avatarUrl, token, locale, email);
    }
}
