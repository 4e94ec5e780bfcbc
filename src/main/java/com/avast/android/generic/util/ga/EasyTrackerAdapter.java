package com.avast.android.generic.util.ga;

import android.app.Activity;
import android.content.Context;

import com.avast.android.generic.util.DebugLog;
import com.google.analytics.tracking.android.EasyTracker;

/**
 * Singleton around {@link EasyTracker} holding one {@link TrackerWrapper} and a switch for tracking.
 */
public class EasyTrackerAdapter {
    /**
     * Read by TrackerWrapper on every send, so switching it affects wrappers already handed out.
     */
    boolean trackingEnabled = true;
    private static EasyTrackerAdapter instance;
    private TrackerWrapper tracker;

    /**
     * Returns the tracker created by the first call of setContext() or activityStart().<br>
     * Throws {@link IllegalStateException} if neither was called yet.
     */
    public static TrackerWrapper getTracker() {
        // Creates the singleton if needed, but never the tracker.
        final EasyTrackerAdapter adapter = getInstance();
        if (adapter.tracker == null) {
            throw new IllegalStateException("You must call EasyTrackerAdapter.getInstance().setContext(context) or activityStart(Activity) before calling getTracker()");
        }

        return adapter.tracker;
    }

    /**
     * Synchronized so concurrent first calls share one instance.
     */
    public static synchronized EasyTrackerAdapter getInstance() {
        if (instance == null) {
            instance = new EasyTrackerAdapter();
        }

        return instance;
    }

    private EasyTrackerAdapter() {
    }

    /**
     * @see EasyTracker#activityStart(Activity)
     */
    public void activityStart(Activity activity) {
        // Runs even with tracking disabled, so getTracker works afterwards.
        setContext(activity);
        if (trackingEnabled) {
            EasyTracker.getInstance().activityStart(activity);

        }
    }

    /**
     * @see EasyTracker#activityStop(Activity)
     */
    public void activityStop(Activity activity) {
        if (trackingEnabled) {
            EasyTracker.getInstance().activityStop(activity);

        }
    }

    /**
     * @see EasyTracker#setContext(Context)
     */
    public void setContext(Context context) {
        EasyTracker.getInstance().setContext(context);
        // Only the first call creates the wrapper; later contexts reach EasyTracker but keep the
        // same wrapper.
        if (tracker == null) {
            tracker = new TrackerWrapper(this, EasyTracker.getTracker());
        }
    }

    /**
     * Explicitly set whether calls to GA should be made.
     */
    public void setTrackingEnabled(boolean enabled) {
        DebugLog.log("GA tracking enabled: " + enabled);
        this.trackingEnabled = enabled;
    }
}
