/*
 * Click handler that opens the anti-theft store page URI held by WelcomePremiumFragment in a new,
 * cleared task. refreshButtons attaches it when no installed anti-theft package is found.
 */
package com.avast.android.generic.app.subscription;

import android.content.Intent;
import android.view.View;

class AntiTheftMarketListener implements View.OnClickListener {
    final WelcomePremiumFragment fragment;

    AntiTheftMarketListener(WelcomePremiumFragment welcomePremiumFragment) {
        this.fragment = welcomePremiumFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent("android.intent.action.VIEW", WelcomePremiumFragment.antiTheftUri);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.fragment.startActivity(intent);
    }
}
