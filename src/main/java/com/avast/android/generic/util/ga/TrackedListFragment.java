package com.avast.android.generic.util.ga;

import com.actionbarsherlock.app.SherlockListFragment;

/**
 * A list screen that reports its view to Google Analytics when it resumes.
 */
public abstract class TrackedListFragment extends SherlockListFragment {

	@Override
	public void onResume() {
		super.onResume();
		final String screenName = getScreenName();
		if (screenName != null) {
			EasyTrackerAdapter.getTracker().sendView(screenName);
		}
	}

	public abstract String getScreenName();
}
