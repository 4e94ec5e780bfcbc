/*
 * Click handler that opens the backup store page URI held by WelcomePremiumFragment in a new,
 * cleared task. refreshButtons attaches it when backup is not installed.
 */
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
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.fragment.startActivity(intent);
    }
}
