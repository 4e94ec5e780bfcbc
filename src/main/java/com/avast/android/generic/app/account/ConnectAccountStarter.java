/*
 * Click listener that opens ConnectAccountFragment when the network is connected and otherwise
 * shows the fragment's error dialog.
 */
package com.avast.android.generic.app.account;

import android.view.View;

class ConnectAccountStarter implements View.OnClickListener {
    final SignInPickerFragment fragment;

    ConnectAccountStarter(SignInPickerFragment signinpickerfragment)
    {
        fragment = signinpickerfragment;
    }

    public void onClick(View view)
    {
        if (fragment.isNetworkConnected()) {
            // The flags and tokens are written into the fragment's own arguments bundle before the
            // switch. Both social tokens are overwritten with null, so a token left from an
            // earlier Facebook or Google+ attempt is not carried over.
            fragment.getArguments().putBoolean("wizard", fragment.wizardMode);
            fragment.getArguments().putBoolean("queryPhoneNumber", fragment.queryPhoneNumber);
            fragment.getArguments().putString("facebookToken", null);
            fragment.getArguments().putString("googlePlusToken", null);
            fragment.showFragment(new ConnectAccountFragment());
        } else {
            fragment.showErrorDialog();
        }
    }
}
