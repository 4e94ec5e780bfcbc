/*
 * Sets up the process at start (logging, the analytics tracker, error and crash reporting) and
 * then hands out shared helper objects through getSystemService. A lookup is matched against the
 * string Class.toString() gives for a known type. Each helper is built on its first request and
 * the same object is returned after that. The EditionProvider, PrimaryPreferences and
 * SecondaryPreferences keys all share one object. Any other name falls through to the parent
 * class.
 */
package com.avast.android.antitheft_setup;

import error.report.ErrorReporter;
import error.report.HttpSession;

import android.os.Build;
import android.os.Environment;

import com.avast.android.antitheft_setup.core.SetupManager;
import com.avast.android.generic.EditionProvider;
import com.avast.android.generic.PrimaryPreferences;
import com.avast.android.generic.SecondaryPreferences;
import com.avast.android.generic.Settings;
import com.avast.android.generic.notification.AbstractNotificationController;
import com.avast.android.generic.notification.DefaultNotificationController;
import com.avast.android.generic.report.CrashReporter;
import com.avast.android.generic.shepherd.ShepherdProduct;
import com.avast.android.generic.shepherd.ShepherdState;
import com.avast.android.generic.access.ProtectionState;
import com.avast.android.generic.util.AnalyticsTracker;
import com.avast.android.generic.util.DebugLog;
import com.avast.android.generic.util.DebugUtil;
import com.avast.android.generic.util.EventBus;

import java.io.File;

public class Application extends com.avast.android.generic.Application {

    /**
     * Lazily created provider returned for the edition and preference service lookups.
     */
    private EditionProvider setupService;

    /**
     * One bus for the whole Application, created on the first EventBus lookup.
     */
    private EventBus eventBus;

    private ProtectionState protectionState;

    private Settings settings;

    private AbstractNotificationController notificationController;

    @Override
    public void onCreate() {
        super.onCreate();

        markFatalErrorShown();
        // Creates the shared SetupManager early, so later AnalyticsTracker or SetupManager lookups
        // return this same instance.
        SetupManager.initGoogleAnalytics(this);

        // Logging is turned on for a debug build, or when a file named "example-debug" exists at
        // the root of external storage; any exception while checking leaves the flag false.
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
        // remote config and crash reports over streamback
        ShepherdState.init(ShepherdProduct.ANTI_THEFT);
        CrashReporter.init(getApplicationContext());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
        }
    }

    @Override
    public synchronized Object getSystemService(String name) {
        // Keys are Class.toString() values, so a caller must pass that exact form, not the bare
        // class name.
        if (EditionProvider.class.toString().equals(name)
                || PrimaryPreferences.class.toString().equals(name)
                || SecondaryPreferences.class.toString().equals(name)) {
            // The three preference and edition keys all get back this single object.
            if (setupService == null) {
                synchronized (EditionProvider.class) {
                    if (setupService == null) {
                        setupService = new SetupService(getApplicationContext());
                    }
                }
            }

            return setupService;
        } else if (AnalyticsTracker.class.toString().equals(name) || SetupManager.class.toString().equals(name)) {
            // Both keys reach the same process-wide singleton; the call only builds it on first
            // use.
            return SetupManager.initGoogleAnalytics(this);
        } else if (EventBus.class.toString().equals(name)) {
            if (eventBus == null) {
                eventBus = new EventBus();
            }
            return eventBus;
        } else if (Settings.class.toString().equals(name)) {
            // The method is synchronized on this Application, so each lazy field below is created
            // at most once.
            if (settings == null) {
                settings = new Settings(this);
            }
            return settings;
        } else if (AbstractNotificationController.class.toString().equals(name)) {
            if (notificationController == null) {
                notificationController = new DefaultNotificationController(this);
            }
            return notificationController;
        } else if (ProtectionState.class.toString().equals(name)) {
            if (protectionState == null) {
                protectionState = new ProtectionState();
            }
            return protectionState;
        }

        // Platform service names and any name not matched above go to the parent.
        return super.getSystemService(name);
    }
}
