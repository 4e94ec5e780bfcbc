/*
 * Facebook authenticator tied to a SignInPickerFragment. The plain fragment passed to the
 * superclass hosts the login, while the picker is the fragment checked and updated here. When no
 * phone number is queried, credentials connect the account at once through the picker's listener.
 * Otherwise they travel in the picker's arguments to ConnectAccountFragment. Errors go to
 * handleError, which does nothing.
 */
package com.avast.android.generic.app.account;

import android.support.v4.app.Fragment;

class FacebookLoginHandler extends FacebookAuthenticator {
    final SignInPickerFragment fragment;

    FacebookLoginHandler(SignInPickerFragment signinpickerfragment, Fragment fragment)
    {
        super(fragment);
        this.fragment = signinpickerfragment;
    }

    public void onError(FacebookAuthError error)
    {
        handleError(error);
    }

    public void handleError(FacebookAuthError loginError)
    {
    }

    public void onSuccess(FacebookCredentials credentials)
    {
        // Nothing happens once the picker fragment is detached.
        if (fragment.isAdded())
            if (!fragment.queryPhoneNumber) {
                fragment.createListener().connectWithFacebook(credentials, null);
            } else {
                fragment.getArguments().putBoolean("wizard", fragment.wizardMode);
                fragment.getArguments().putBoolean("queryPhoneNumber", fragment.queryPhoneNumber);
                fragment.getArguments().putString("facebookToken", credentials.getAccessToken());
                fragment.getArguments().putLong("facebookTokenExpirationTime", credentials.getExpirationTime());
                // The Google+ token is set to null, so only the Facebook token and its expiry
                // reach the next screen.
                fragment.getArguments().putString("googlePlusToken", null);
                fragment.showFragment(new ConnectAccountFragment());
            }
    }
}
