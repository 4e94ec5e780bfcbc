/*
 * Single-pane activity whose only pane is a WelcomePremiumFragment; start() launches it from any
 * activity.
 */
package com.avast.android.generic.app.subscription;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.avast.android.generic.ui.BaseSinglePaneActivity;

public class WelcomePremiumActivity extends BaseSinglePaneActivity {
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, WelcomePremiumActivity.class));
    }

    @Override
    protected Fragment onCreatePane() {
        return new WelcomePremiumFragment();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after super.onPostCreate, so the helper is set up once the base activity has
        // finished its own post-create work.
        getActivityHelper().setUp();
    }
}
