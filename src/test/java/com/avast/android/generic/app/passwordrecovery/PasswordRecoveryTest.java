/*
 * Tests the password recovery dialog: sending a temporary code by SMS, reporting failure when no
 * recovery number is stored, and which recovery states replace the dialog with a result dialog.
 * Dialogs are hosted in plain FragmentActivity instances made by newActivity, which keeps every
 * controller so tearDown can destroy them all. Recovery states arrive as local broadcasts, and
 * both dialogs are found by their fragment tags.
 */
package com.avast.android.generic.app.passwordrecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.SmsManager;

import com.avast.android.generic.EditionProvider;
import com.avast.android.generic.IdRes;
import com.avast.android.generic.ServiceLocator;
import com.avast.android.generic.ui.PasswordChecker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSmsManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PasswordRecoveryTest {

	/**
	 * The activity the helpers work on; resultShownForEachHandledStateOnly replaces it for each
	 * case.
	 */
	private FragmentActivity activity;

	/**
	 * Every built controller, kept only so tearDown can take each through pause, stop and destroy.
	 */
	private final List<ActivityController<FragmentActivity>> controllers = new ArrayList<ActivityController<FragmentActivity>>();

	@Before
	public void setUp() {
		activity = newActivity();
	}

	private FragmentActivity newActivity() {
		controllers.add(Robolectric.buildActivity(FragmentActivity.class).setup());
		return controllers.get(controllers.size() - 1).get();
	}

	/** Dialogs unregister from the process-wide LocalBroadcastManager only when destroyed. */
	@After
	public void tearDown() {
		for (ActivityController<FragmentActivity> controller : controllers) {
			controller.pause().stop().destroy();
		}
	}

	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private PasswordRecoveryDialog showDialog() {
		// Showing commits a fragment transaction, so the looper is idled before looking the dialog
		// up by tag.
		PasswordRecoveryDialog.show(activity.getSupportFragmentManager());
		idle();
		return (PasswordRecoveryDialog) activity.getSupportFragmentManager().findFragmentByTag("passwordRecoveryDialog");
	}

	private RecoveryResultDialog resultDialog() {
		return (RecoveryResultDialog) activity.getSupportFragmentManager().findFragmentByTag("recoveryResultDialog");
	}

	@Test
	public void recoverySendsTemporaryCodeThatUnlocks() {
		ServiceLocator.getService(activity, EditionProvider.class).putString("tempaccesscoderecoverynumber", "+420600111222");
		final PasswordRecoveryDialog dialog = showDialog();
		dialog.getDialog().findViewById(IdRes.recoverButton).performClick();
		// The shadow SmsManager records the last text sent, so number and body are read without a
		// real radio.
		final ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		assertEquals("+420600111222", sms.getDestinationAddress());
		// Every non-digit is stripped from the body, leaving the code, which must be six digits
		// long.
		final String code = sms.getText().replaceAll("\\D", "");
		assertEquals(6, code.length());
		// The code unlocks as an alternative password but is not the main password.
		assertTrue(new PasswordChecker(activity).matchesAlternativePassword(code));
		assertFalse(new PasswordChecker(activity).matchesPassword(code));
	}

	@Test
	public void recoveryWithoutNumberShowsFailure() {
		showDialog().getDialog().findViewById(IdRes.recoverButton).performClick();
		idle();
		// With no recovery number stored, the result dialog carries result false.
		assertFalse(resultDialog().getArguments().getBoolean("result"));
	}

	@Test
	public void resultShownForEachHandledStateOnly() {
		// Each pair is a state code and the expected outcome: 1 a success result, 0 a failure
		// result, -1 no result dialog. So 2 succeeds, 3 and 6 fail, and 0, 4, 5 and 99 leave the
		// recovery dialog open.
		final int[][] cases = { { 2, 1 }, { 3, 0 }, { 6, 0 }, { 0, -1 }, { 4, -1 }, { 5, -1 }, { 99, -1 } };
		for (int[] c : cases) {
			// A fresh activity per case keeps a result dialog from an earlier case from being
			// found by tag.
			activity = newActivity();
			ServiceLocator.getService(activity, EditionProvider.class).putString("tempaccesscoderecoverynumber", "+420600111222");
			final PasswordRecoveryDialog dialog = showDialog();
			dialog.getDialog().findViewById(IdRes.recoverButton).performClick();
			idle();
			// The state is delivered as a local broadcast carrying the state_code extra.
			LocalBroadcastManager.getInstance(activity).sendBroadcast(
					new Intent(PasswordRecoveryDialog.ACTION_RECOVERY_STATE).putExtra("state_code", c[0]));
			idle();
			if (c[1] < 0) {
				assertNull("state " + c[0], resultDialog());
				// Unhandled states leave the recovery dialog attached; handled ones remove it as
				// the result dialog appears.
				assertTrue(dialog.isAdded());
			} else {
				assertNotNull("state " + c[0], resultDialog());
				assertEquals(c[1] == 1, resultDialog().getArguments().getBoolean("result"));
				assertFalse(dialog.isAdded());
			}
		}
	}
}
