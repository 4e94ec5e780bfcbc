/*
 * Wraps a Google Analytics Tracker so that each send call reaches it only while the owning
 * EasyTrackerAdapter has tracking enabled. The flag is read from the adapter on every call, so
 * setTrackingEnabled also affects wrappers already handed out. While it is false, calls are
 * dropped without being stored.
 */
package com.avast.android.generic.util.ga;

import com.google.analytics.tracking.android.Tracker;
import com.google.analytics.tracking.android.Transaction;

public class TrackerWrapper {
    Tracker tracker;
    final EasyTrackerAdapter adapter;

    /**
     * EasyTrackerAdapter.setContext creates one the first time it runs, passing itself as the
     * adapter.
     */
    TrackerWrapper(EasyTrackerAdapter adapter, Tracker tracker) {
        this.adapter = adapter;
        this.tracker = tracker;
    }

    /**
     * @see com.google.analytics.tracking.android.Tracker#sendEvent(String, String, String, Long)
     */
    public void sendEvent(String category, String action, String label, Long value) {
        // Checked per call, so turning tracking off between events stops this event and later
        // ones.
        if (adapter.trackingEnabled) {
            tracker.sendEvent(category, action, label, value);
        }
    }

    /**
     * @see com.google.analytics.tracking.android.Tracker#sendException(String, Throwable, boolean)
     */
    public void sendException(String exceptionDescription, Throwable exceptionThrown, boolean exceptionsAreFatal) {
        if (adapter.trackingEnabled) {
            tracker.sendException(exceptionDescription, exceptionThrown, exceptionsAreFatal);
        }
    }

    /**
     * @see com.google.analytics.tracking.android.Tracker#sendTransaction(Transaction)
     */
    public void sendTransaction(Transaction transaction) {
        if (adapter.trackingEnabled) {
            tracker.sendTransaction(transaction);
        }
    }

    /**
     * @see com.google.analytics.tracking.android.Tracker#sendView(String)
     */
    public void sendView(String screenName) {
        if (adapter.trackingEnabled) {
            tracker.sendView(screenName);
        }
    }

}
