package com.avast.android.antitheft_setup_components.app.home;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.avast.android.generic.ui.BaseSinglePaneActivity;

/**
 * A step of the setup wizard: one page, created by {@link #createFragment()}.
 */
public abstract class BaseSetupActivity extends BaseSinglePaneActivity {

	@Override
	protected final Fragment onCreatePane() {
		return createFragment();
	}

	protected abstract Fragment createFragment();

	/**
	 * The step is done: the step that started it gets RESULT_OK.
	 */
	public void onStepFinished() {
		setResult(Activity.RESULT_OK);
	}
}
