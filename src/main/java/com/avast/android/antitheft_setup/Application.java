package com.avast.android.antitheft_setup;

import error.report.ErrorReporter;
import error.report.HttpSession;

import android.os.Build;
import android.os.Environment;

import com.avast.android.antitheft_setup.core.SetupManager;
import com.avast.android.generic.EditionProvider;
import com.avast.android.generic.PrimaryPreferences;
import com.avast.android.generic.SecondaryPreferences;
import com.avast.android.generic.util.AnalyticsTracker;
import com.avast.android.generic.util.DebugLog;
import com.avast.android.generic.util.DebugUtil;

import java.io.File;

public class Application extends com.avast.android.generic.Application {

    /**
     * Lazily created provider returned for the edition and preference service lookups.
     */
    private EditionProvider setupService;

    /**
     * The base class is set up first, and the analytics tracker is created before debug logging
     * and error reporting are configured.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        markFatalErrorShown();
        SetupManager.initGoogleAnalytics(this);

        // Debug logging is on for debug builds or when a marker file exists in external storage;
        // any failure reading storage leaves the flag off.
        boolean debugFileExists = false;
        try {
            File debugFile = new File(Environment.getExternalStorageDirectory(), "example-debug");
            debugFileExists = debugFile.exists();
        } catch (Exception e) {
            // ignore
        }
        DebugLog.setEnabled(DebugUtil.isDebugBuild(this) || debugFileExists);
        DebugLog.setTag("ExampleBackup");

        // set up error reporting
        ErrorReporter.getInstance()
                .setSession(new HttpSession(getApplicationContext()).create())
                .setUrl("http://reports.example/eh.srv").start(getApplicationContext());

        if (Build.VERSION.SDK_INT >= 9) {
        }
    }

    /**
     * Lookups keyed by the class name string of edition, preference or tracker types get shared
     * single instances; every other name falls through to the platform.
     */
    @Override
    public synchronized Object getSystemService(String name) {
        if (EditionProvider.class.toString().equals(name)
                || PrimaryPreferences.class.toString().equals(name)
                || SecondaryPreferences.class.toString().equals(name)) {
            // One provider object serves all three keys and is created on the first request.
            if (setupService == null) {
                synchronized (EditionProvider.class) {
                    if (setupService == null) {
                        setupService = new SetupService(getApplicationContext());
                    }
                }
            }

            return setupService;
        } else if (AnalyticsTracker.class.toString().equals(name) || SetupManager.class.toString().equals(name)) {
            // Returns the single tracker, creating it if needed.
            return SetupManager.initGoogleAnalytics(this);
        }

        return super.getSystemService(name);
    }
}
