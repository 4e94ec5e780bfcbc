/*
 * Opens the store page named in mobileSecurityUri with a VIEW intent. The intent starts from the
 * fragment in a new task that clears any existing one.
 */
package com.avast.android.generic.app.subscription;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class PermissionClickListener implements View.OnClickListener {
    /**
     * Parsed once, when the class loads, and shared by every listener instance.
     */
    static final Uri mobileSecurityUri = Uri.parse("market://details?id=com.avast.android.mobilesecurity");
    final WelcomePremiumFragment fragment;

    PermissionClickListener(WelcomePremiumFragment welcomePremiumFragment) {
        this.fragment = welcomePremiumFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent("android.intent.action.VIEW", mobileSecurityUri);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.fragment.startActivity(intent);
    }
}
