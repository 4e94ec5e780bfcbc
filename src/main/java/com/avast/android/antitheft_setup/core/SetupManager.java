/*
 * Process-wide analytics tracker, created on the first call and returned on every later call. The
 * private constructor leaves initGoogleAnalytics as the only way to get one.
 */
package com.avast.android.antitheft_setup.core;

import android.content.Context;

import com.avast.android.generic.Application;
import com.avast.android.generic.util.AnalyticsTracker;
import com.avast.android.generic.util.AppType;

/**
 * Application-wide analytics tracker instance.
 */
public class SetupManager extends AnalyticsTracker {

    private static SetupManager instance;

    public static synchronized SetupManager initGoogleAnalytics(Context context) {
        if (instance == null) {
            // The cast requires the application context to be the generic Application subclass;
            // anything else throws ClassCastException.
            Application app = (Application) context.getApplicationContext();
            instance = new SetupManager(app);
        }

        return instance;
    }

    private SetupManager(Application app) {
        // The licensed state is read once, at creation.
        super(app, AppType.AAT_SETUP, app.isLicensed());
    }

}
