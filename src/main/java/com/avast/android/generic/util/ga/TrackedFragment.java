package com.avast.android.generic.util.ga;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import android.support.v4.app.Fragment;

import com.actionbarsherlock.app.SherlockFragment;
import com.avast.android.generic.IdRes;
import com.avast.android.generic.util.FragmentUtils;

/**
 * A screen that reports its view to Google Analytics when it resumes, and shows its title in the
 * wizard header of its layout.
 */
public abstract class TrackedFragment extends SherlockFragment {

	@Override
	public void onResume() {
		super.onResume();
		final String screenName = getScreenName();
		// A null screen name sends no view.
		if (screenName != null) {
			EasyTrackerAdapter.getTracker().sendView(screenName);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		View header = getHeaderView(view);
		if (header instanceof TextView && getTitleResId() != 0) {
			((TextView) header).setText(getTitleResId());
		}
	}

	public String getScreenName() {
		return getTrackingPath();
	}

	public String getTrackingPath() {
		return null;
	}

	public int getTitleId() {
		return 0;
	}

	public int getTitleResId() {
		return getTitleId();
	}

	public View getHeaderView(View view) {
		return view.findViewById(IdRes.wizardHeader);
	}

	public void trackEvent(String category, String action, String label, long value) {
		EasyTrackerAdapter.getTracker().sendEvent(category, action, label, value);
	}

	/**
	 * Ends the screen.
	 */
	public void close() {
		FragmentUtils.finishActivity(this);
	}

	/**
	 * Shows the next page in place of this one; Back returns here. The next page gets this page's
	 * arguments when it has none.
	 */
	public void showFragment(Fragment fragment) {
		if (fragment.getArguments() == null) {
			fragment.setArguments(getArguments());
		}
		getFragmentManager().beginTransaction().replace(getId(), fragment)
				.addToBackStack(null).commit();
	}
}
