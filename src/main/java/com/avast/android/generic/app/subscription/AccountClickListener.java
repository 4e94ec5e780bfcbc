/*
 * Opens the account screen from the welcome fragment, passing a queryPhoneNumber flag that is true
 * when the fragment reports the anti-theft edition.
 */
package com.avast.android.generic.app.subscription;

import android.os.Bundle;
import android.view.View;

import com.avast.android.generic.app.account.AccountActivity;

class AccountClickListener implements View.OnClickListener {
    final WelcomePremiumFragment fragment;

    AccountClickListener(WelcomePremiumFragment welcomePremiumFragment) {
        this.fragment = welcomePremiumFragment;
    }

    @Override
    public void onClick(View v) {
        Bundle extras = new Bundle();
        extras.putBoolean("queryPhoneNumber", this.fragment.isAntiTheft());
        AccountActivity.call(this.fragment.getActivity(), extras);
    }
}
