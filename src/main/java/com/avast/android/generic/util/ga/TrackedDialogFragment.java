/*
 * Dialog fragment that sends getScreenName as a screen view each time it resumes, and sends
 * nothing when the name is null. EasyTrackerAdapter.getTracker throws IllegalStateException unless
 * its setContext or activityStart has already run.
 */
package com.avast.android.generic.util.ga;

import com.actionbarsherlock.app.SherlockDialogFragment;

public abstract class TrackedDialogFragment extends SherlockDialogFragment {

    @Override
    public void onResume() {
        super.onResume();
        final TrackerWrapper tracker = EasyTrackerAdapter.getTracker();
        final String screenName = getScreenName();
        if (screenName != null) {
            tracker.sendView(screenName);
        }

    }

    public abstract String getScreenName();
}
