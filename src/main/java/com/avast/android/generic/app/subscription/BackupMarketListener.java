package com.avast.android.generic.app.subscription;

import android.content.Intent;
import android.view.View;

class BackupMarketListener implements View.OnClickListener {
    final WelcomePremiumFragment fragment;

    BackupMarketListener(WelcomePremiumFragment welcomePremiumFragment) {
        this.fragment = welcomePremiumFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent("android.intent.action.VIEW", WelcomePremiumFragment.backupUri);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.addFlags(268468224);
        this.fragment.startActivity(intent);
    }
}
