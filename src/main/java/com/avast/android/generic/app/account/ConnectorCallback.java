/*
 * Connector callback for the sign-in picker. A successful connection saves the account details
 * through the EditionProvider service, records the login, broadcasts an account-connected intent
 * and ends the wizard step with true. A connection error is shown as a long toast. Both handlers
 * do nothing once the fragment is detached, because they need its activity.
 */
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

    public void onConnectError(String error)
    {
        if (fragment.isAdded())
            Toast.makeText(fragment.getActivity(), error, Toast.LENGTH_LONG).show();
    }

    /**
     * authUuid to locale go to saveAccountInfo and avastEmail goes to trackLogin. Nothing runs while the fragment is
     * detached.
     */
    public void onConnected(LoginProvider loginprovider, String authUuid, String firstName, String lastName, String avatarUrl, String apiKey, String locale, String avastEmail)
    {
        if (fragment.isAdded()) {
            ServiceLocator.getService(fragment.getActivity(), EditionProvider.class).saveAccountInfo(fragment.getActivity(), authUuid, firstName, lastName, avatarUrl, apiKey, locale);
            trackLogin(loginprovider, avastEmail);
            DebugLog.info("breadcrumbs", "Sending Examplesoft account connected broadcast.");
            Intent intent = new Intent("com.avast.android.mobilesecurity.app.account.ACCOUNT_CONNECTED");
            ServiceLauncher.prepareIntent(intent);
            // The second argument is a receiver permission, so only receivers that hold it get the
            // broadcast.
            fragment.getActivity().sendBroadcast(intent, "com.avast.android.generic.COMM_PERMISSION");
            // Runs last, after the account info is saved and the broadcast is sent.
            SignInPickerFragment.finishWizardStep(fragment, true);
        }
    }
}
