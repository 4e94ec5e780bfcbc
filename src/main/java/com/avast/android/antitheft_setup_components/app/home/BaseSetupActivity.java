package com.avast.android.antitheft_setup_components.app.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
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
	 * The step that follows this one when it is done; null when the step that started this one
	 * goes on.
	 */
	protected Class<? extends Activity> getNextStep() {
		return null;
	}

	/**
	 * The step is done: the step that started it gets RESULT_OK, and the next step, if any, replaces
	 * the wizard's open steps.
	 */
	public void onStepFinished() {
		setResult(Activity.RESULT_OK);
		if (getNextStep() != null) {
			startActivity(new Intent(this, getNextStep()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
		}
	}

	/**
	 * Ends the wizard: this step and the steps below it (before Jelly Bean, this step alone).
	 */
	public void finishWizard() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			finishAffinity();
		} else {
			finish();
		}
	}
}
