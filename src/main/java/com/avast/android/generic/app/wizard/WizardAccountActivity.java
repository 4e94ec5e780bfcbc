package com.avast.android.generic.app.wizard;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.avast.android.generic.app.account.SignInPickerFragment;
import com.avast.android.generic.ui.BaseSinglePaneActivity;

/**
 * The account step of a wizard: the sign-in options in wizard mode. The step ends with
 * {@link #onStepFinished(boolean)}, RESULT_OK when an account was connected.
 */
public class WizardAccountActivity extends BaseSinglePaneActivity {

	/**
	 * Opens the step when the wizard requires the sign-in.
	 */
	public static void call(Activity activity, boolean wizard) {
		activity.startActivity(createIntent(activity, wizard));
	}

	/**
	 * Opens the step as an offer that the user may skip.
	 */
	public static void launch(Activity activity, boolean wizard) {
		activity.startActivity(createIntent(activity, wizard));
	}

	private static Intent createIntent(Activity activity, boolean wizard) {
		return new Intent(activity, WizardAccountActivity.class).putExtra("wizard", wizard);
	}

	@Override
	protected Fragment onCreatePane() {
		return new SignInPickerFragment();
	}

	public void onStepFinished(boolean reload) {
		setResult(reload ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
		finish();
	}
}
