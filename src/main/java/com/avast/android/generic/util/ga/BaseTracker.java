package com.avast.android.generic.util.ga;

import android.content.Context;
import android.text.TextUtils;

/**
 * Base class for reporting success and error events to Google Analytics.
 */
public abstract class BaseTracker {

    private Context context;

    /**
     * Example: a null context or empty package gives "unknownContext-advAnalytics"; the backup
     * package gives "backup-advAnalytics"; every other unlisted package, anti-theft client
     * included, falls to "ms-advAnalytics".
     */
    private static String buildCategory(Context context) {
        String category = "unknownContext-advAnalytics";

        if (context == null) {
            return category;
        }

        String packageName = context.getPackageName();

        if (!TextUtils.isEmpty(packageName)) {
            if (packageName.equals("com.avast.android.antitheft") || packageName.equals("com.avast.android.at_play")) {
                category = "antiTheft-";

            } else if (packageName.equals("com.avast.android.backup")) {
                category = "backup-";

            } else {
                category = "ms-";
            }

            category += "advAnalytics";
        }

        return category;
    }

    /**
     * Reports error which happened during application executing.
     *
     * @param error description of the error, may be null
     */
    public void reportError(String error) {
        // Never throws; any failure, including a missing tracker, is silently dropped.
        try {
            sendErrorEvent(error);
        } catch (Exception e) {
        }
    }

    private void sendErrorEvent(String error) {
        try {
            String categoryName = buildCategory(context);
            String eventName = getNameSuffix();
            // Example: subclass SyncTracker with suffix "daily" yields event "SyncTracker-daily";
            // an empty or null suffix yields "SyncTracker".
            String className = getClass().getSimpleName();

            if (!TextUtils.isEmpty(eventName)) {
                eventName = className + "-" + eventName;
            } else {
                eventName = className;
            }

            if (error != null) {
                // Event value is always 1; a null error is labelled "error-unknown".
                getTracker().sendEvent(categoryName, eventName, "error-" + error, 1L);
            } else {
                getTracker().sendEvent(categoryName, eventName, "error-unknown", 1L);
            }
        } catch (Exception e) {
        }
    }

    public void reportSuccess() {
        try {
            sendSuccessEvent();
        } catch (Exception e) {
        }
    }

    private void sendSuccessEvent() {
        try {
            String categoryName = buildCategory(context);
            String eventName = getNameSuffix();
            String className = getClass().getSimpleName();

            if (!TextUtils.isEmpty(eventName)) {
                eventName = className + "-" + eventName;
            } else {
                eventName = className;
            }
            // Goes through EasyTrackerAdapter.getTracker directly, so an overridden getTracker affects only error
            // events.
            EasyTrackerAdapter.getTracker().sendEvent(categoryName, eventName, "success", 1L);
        } catch (Exception e) {
        }
    }

    /**
     * Returns {@link TrackerWrapper} to be used.
     *
     * @return TrackerWrapper instance
     */
    public TrackerWrapper getTracker() {
        return EasyTrackerAdapter.getTracker();
    }

    /**
     * Sets context to be used.
     *
     * @param context to be set
     */
    public void setContext(Context context) {
        // Without it, the category is "unknownContext-advAnalytics".
        this.context = context;
    }

    /**
     * Returns the suffix appended to the class name in event names.
     *
     * @return suffix, may be empty
     */
    public abstract String getNameSuffix();
}
