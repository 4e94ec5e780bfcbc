package com.avast.android.generic.app.account;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.avast.android.generic.EditionProvider;
import com.avast.android.generic.ServiceLocator;
import com.avast.android.generic.util.DebugLog;
import com.avast.android.generic.util.ServiceLauncher;

class ConnectorCallback extends AccountConnector {
    final SignInPickerFragment fragment;

    ConnectorCallback(SignInPickerFragment signinpickerfragment, Context context)
    {
        super(context);
        this.fragment = signinpickerfragment;
    }

    public void onAccountConnected()
    {
    }

    public void onConnectError(String s)
    {
        // The duration 1 is Toast.LENGTH_LONG.
        if (fragment.isAdded())
            Toast.makeText(fragment.getActivity(), s, 1).show();
    }

    /**
     * s to s5 go to saveAccountInfo and s6 goes to trackLogin. Nothing runs while the fragment is
     * detached.
     */
    public void onConnected(LoginProvider loginprovider, String s, String s1, String s2, String s3, String s4, String s5, String s6)
    {
        if (fragment.isAdded()) {
            ServiceLocator.getService(fragment.getActivity(), EditionProvider.class).saveAccountInfo(fragment.getActivity(), s, s1, s2, s3, s4, s5);
            trackLogin(loginprovider, s6);
            DebugLog.info("breadcrumbs", "Sending Examplesoft account connected broadcast.");
            Intent intent = new Intent("com.avast.android.mobilesecurity.app.account.ACCOUNT_CONNECTED");
            ServiceLauncher.prepareIntent(intent);
            // Only receivers holding the COMM_PERMISSION permission get the broadcast.
            fragment.getActivity().sendBroadcast(intent, "com.avast.android.generic.COMM_PERMISSION");
            // Called last, after the account is saved and the broadcast is sent. true marks a
            // connected account.
            SignInPickerFragment.finishWizardStep(fragment, true);
        }
    }
}
