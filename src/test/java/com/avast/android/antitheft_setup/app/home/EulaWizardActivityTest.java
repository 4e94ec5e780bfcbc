/*
 * Drives the EULA step through Robolectric: each test builds a fresh activity, clicks one view and
 * checks the text it then shows or the intent it starts. The toggle flips its label between the
 * show and hide strings, the link opens the EULA URL, agreeing starts the root step and finishes,
 * and disagreeing finishes without starting anything.
 */
package com.avast.android.antitheft_setup.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.avast.android.antitheft_setup.R;
import com.avast.android.antitheft_setup_components.app.home.RootWizardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EulaWizardActivityTest {

	/**
	 * setup() runs create, start and resume, so the views exist and their click listeners are
	 * attached before any test reads or clicks them.
	 */
	private EulaWizardActivity start() {
		return Robolectric.buildActivity(EulaWizardActivity.class).setup().get();
	}

	@Test
	public void startShowsEulaTextAndToggle() {
		EulaWizardActivity activity = start();
		TextView text = (TextView) activity.findViewById(R.id.eulaText);
		assertTrue(text.getText().toString().contains("licence agreement"));
		TextView toggle = (TextView) activity.findViewById(R.id.eulaToggle);
		assertEquals(activity.getString(R.string.eula_show), toggle.getText().toString());
		toggle.performClick();
		assertEquals(activity.getString(R.string.eula_hide), toggle.getText().toString());
		// The second click proves the toggle flips back to the show label rather than changing
		// only once.
		toggle.performClick();
		assertEquals(activity.getString(R.string.eula_show), toggle.getText().toString());
	}

	@Test
	public void linkOpensTheEulaPage() {
		EulaWizardActivity activity = start();
		activity.findViewById(R.id.eulaLink).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(activity.getString(R.string.eula_url), intent.getDataString());
	}

	@Test
	public void agreeGoesOnToRootStep() {
		EulaWizardActivity activity = start();
		activity.findViewById(R.id.agreeButton).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(RootWizardActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void disagreeEndsWizard() {
		EulaWizardActivity activity = start();
		activity.findViewById(R.id.disagreeButton).performClick();
		assertTrue(activity.isFinishing());
		// getNextStartedActivity gives null when no intent was recorded, so this shows that
		// disagreeing starts no other step.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
