/*
 * Refreshes WelcomePremiumFragment's install and account rows when a broadcast it is registered
 * for arrives. A package-added broadcast triggers a refresh only for the four listed package
 * names. Any other action, such as the account connected or disconnected events, refreshes
 * unconditionally.
 */
package com.avast.android.generic.app.subscription;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

class PackageStateReceiver extends BroadcastReceiver {
    final WelcomePremiumFragment fragment;

    PackageStateReceiver(WelcomePremiumFragment welcomePremiumFragment) {
        this.fragment = welcomePremiumFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED")) {
            Uri data = intent.getData();
            // Example: data "package:x.y" yields the name "x.y". With no colon, indexOf gives -1
            // and the whole string is used. A missing URI refreshes nothing.
            if (data != null) {
                // Data has the form "package:<name>"
                String pkgName = data.toString().substring(data.toString().indexOf(":") + 1);
                if (pkgName.equals("com.avast.android.mobilesecurity") || pkgName.equals("com.avast.android.at_play") || pkgName.equals("com.avast.android.antitheft") || pkgName.equals("com.avast.android.backup")) {
                    this.fragment.refreshButtons();
                    return;
                }
                return;
            }
            return;
        }
        this.fragment.refreshButtons();
    }
}
