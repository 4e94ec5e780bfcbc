/*
 * Click listener that retries sign-in. With a network connection, it stores the helper returned by
 * SignInPickerFragment.ensureHelper back into the fragment and calls signIn(). Without one, it
 * shows the fragment's error dialog.
 */
package com.avast.android.generic.app.account;

import android.view.View;

class ConnectAccountRetryListener implements View.OnClickListener {
    final SignInPickerFragment fragment;

    ConnectAccountRetryListener(SignInPickerFragment signinpickerfragment)
    {
        fragment = signinpickerfragment;
    }

    public void onClick(View view)
    {
        if (fragment.isNetworkConnected()) {
            fragment.accountHelper = SignInPickerFragment.ensureHelper(fragment, fragment.accountHelper);
            fragment.accountHelper.signIn();
        } else {
            fragment.showErrorDialog();
        }
    }
}
