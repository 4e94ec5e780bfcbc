/*
 * Single-pane activity that hosts WebPurchaseFragment. call opens it from a context that must be a
 * BaseActivity, because the context is cast without a check.
 */
package com.avast.android.generic.app.subscription;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.avast.android.generic.ui.BaseActivity;
import com.avast.android.generic.ui.BaseSinglePaneActivity;

public class WebPurchaseActivity extends BaseSinglePaneActivity {
    public static void call(Context context) {
        ((BaseActivity) context).openActivity(WebPurchaseActivity.class);
    }

    @Override
    protected Fragment onCreatePane() {
        return new WebPurchaseFragment();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs the activity helper's setup once the base class has finished post-creation.
        getActivityHelper().setUp();
    }
}
