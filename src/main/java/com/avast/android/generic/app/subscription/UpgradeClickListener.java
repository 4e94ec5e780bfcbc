/*
 * Forwards upgrade-button clicks, wired in onViewCreated, to
 * WelcomePremiumFragment.onUpgradeClicked, which closes the activity.
 */
package com.avast.android.generic.app.subscription;

import android.view.View;

class UpgradeClickListener implements View.OnClickListener {
    final WelcomePremiumFragment fragment;

    UpgradeClickListener(WelcomePremiumFragment welcomePremiumFragment) {
        this.fragment = welcomePremiumFragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.onUpgradeClicked();
    }
}
