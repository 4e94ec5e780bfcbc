/*
 * Drives the password dialog fragments inside plain FragmentActivity instances: the password gate
 * and its cancel path, the change-password checks, and the custom number dialog. It also tests the
 * EventBus that carries their results. Dialogs are found by fragment tag after the main looper is
 * drained, and buttons are clicked through the AlertDialog so the dialogs' own click handling
 * runs. Every activity built is kept so tearDown can destroy it, which is when the dialogs
 * unregister.
 */
package com.avast.android.generic.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.avast.android.generic.IdRes;
import com.avast.android.generic.PasswordGuard;
import com.avast.android.generic.ServiceLocator;
import com.avast.android.generic.access.ProtectionState;
import com.avast.android.generic.util.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PasswordDialogTest {

	private FragmentActivity activity;

	/**
	 * Holds every controller built during a test, including extra activities, so tearDown destroys
	 * all of them.
	 */
	private final List<ActivityController<FragmentActivity>> controllers = new ArrayList<ActivityController<FragmentActivity>>();

	@Before
	public void setUp() {
		activity = newActivity();
	}

	private FragmentActivity newActivity() {
		// setup() runs create, start and resume, so dialog fragments can be shown at once.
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

	/**
	 * DialogFragment.show commits a transaction that runs later, so the looper is drained first;
	 * otherwise findFragmentByTag returns null and the cast chain throws.
	 */
	private AlertDialog dialogOf(String tag) {
		idle();
		return (AlertDialog) ((android.support.v4.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
	}

	@Test
	public void passwordGateRefusesWrongPasswordAndAuthorizesRightOne() {
		// Stores "1234" as the password the gate will compare against.
		new PasswordChecker(activity).setPassword("1234");
		PasswordGuard.requestPassword(activity);
		final AlertDialog alert = dialogOf("passwordDialog");
		final PasswordDialog dialog = (PasswordDialog) activity.getSupportFragmentManager().findFragmentByTag("passwordDialog");
		final ProtectionState state = ServiceLocator.getService(activity, ProtectionState.class);

		dialog.passwordInput.setText("4321");
		// The wrong entry "4321" keeps the dialog open, shows the status icon and leaves the state
		// unauthorized.
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(alert.isShowing());
		assertEquals(View.VISIBLE, dialog.statusIcon.getVisibility());
		assertFalse(state.isAuthorized());

		dialog.passwordInput.setText("1234");
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		// The matching entry authorizes the state and closes the dialog.
		assertTrue(state.isAuthorized());
		assertFalse(alert.isShowing());

		// once authorized, no further prompt
		PasswordGuard.requestPassword(activity);
		idle();
		assertNull(activity.getSupportFragmentManager().findFragmentByTag("passwordDialog"));
	}

	@Test
	public void passwordPromptReportsCancelToConfirmationListener() {
		final List<String> calls = new ArrayList<String>();
		// The listener records each callback name so the order and count of calls can be compared
		// as a string.
		PasswordDialog.show(activity.getSupportFragmentManager(), new ConfirmationListener() {
			public void onConfirmed() {
				calls.add("confirmed");
			}

			public void onDismissed() {
				calls.add("dismissed");
			}
		});
		dialogOf("passwordDialog").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		// Cancelling must call onDismissed once and never onConfirmed.
		assertEquals("[dismissed]", calls.toString());
	}

	@Test
	public void changePasswordShowsFirstFailingRuleAndStoresValidPassword() {
		ChangePasswordDialog.show(activity.getSupportFragmentManager());
		final AlertDialog alert = dialogOf("changePasswordDialog");
		final ChangePasswordDialog dialog = (ChangePasswordDialog) activity.getSupportFragmentManager().findFragmentByTag("changePasswordDialog");
		// Each row holds a new password, its confirmation and the message the dialog must show for
		// that pair.
		final String[][] cases = {
			{ "12a4", "", activity.getString(com.avast.android.generic.R.string.password_digits_only) },
			{ "1234567", "", activity.getString(com.avast.android.generic.R.string.password_too_long) },
			{ "0000", "", activity.getString(com.avast.android.generic.R.string.password_default) },
			{ "123", "", activity.getString(com.avast.android.generic.R.string.password_too_short) },
			{ "12a", "124", activity.getString(com.avast.android.generic.R.string.password_mismatch) },
		};
		for (String[] c : cases) {
			// The error text is read straight after the fields change, without a button press, so
			// checking runs as the text is edited.
			dialog.confirmPassword.setText(c[1]);
			dialog.newPassword.setText(c[0]);
			assertEquals(View.VISIBLE, dialog.errorText.getVisibility());
			assertEquals(c[2], dialog.errorText.getText().toString());
			// Any invalid pair keeps the dialog open when OK is pressed.
			alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			assertTrue(alert.isShowing());
		}
		// "2468" with a matching confirmation passes every check, so the error text is hidden with
		// GONE rather than INVISIBLE.
		dialog.newPassword.setText("2468");
		dialog.confirmPassword.setText("2468");
		assertEquals(View.GONE, dialog.errorText.getVisibility());
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(alert.isShowing());
		// The stored password matches "2468" but not a one-digit neighbour, so the value saved is
		// exactly the one entered.
		assertTrue(new PasswordChecker(activity).matchesPassword("2468"));
		assertFalse(new PasswordChecker(activity).matchesPassword("2469"));
	}

	@Test
	public void customNumberIsPostedOnlyWhenValid() {
		final List<Message> received = new ArrayList<Message>();
		ServiceLocator.getService(activity, EventBus.class).register(IdRes.custom_number_set, new Handler.Callback() {
			public boolean handleMessage(Message msg) {
				// A copy is kept so later assertions read fields of a message the test owns rather
				// than the delivered one.
				received.add(Message.obtain(msg));
				return true;
			}
		});
		CustomNumberDialog.show(activity.getSupportFragmentManager());
		final AlertDialog alert = dialogOf("customNumberDialog");
		final CustomNumberDialog dialog = (CustomNumberDialog) activity.getSupportFragmentManager().findFragmentByTag("customNumberDialog");

		// After typing the digits and checking the option, the field reads "+420123". That number
		// is still refused: nothing is posted and the dialog stays open.
		dialog.numberInput.setText("420123");
		dialog.optionCheck.setChecked(true);
		assertEquals("+420123", dialog.numberInput.getText().toString());
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(received.isEmpty());
		assertTrue(alert.isShowing());

		// A longer number is accepted. It is posted once with the number in obj and arg1 equal to
		// 1, and the dialog closes.
		dialog.numberInput.setText("+420123456");
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(1, received.size());
		assertEquals("+420123456", received.get(0).obj);
		assertEquals(1, received.get(0).arg1);
		assertFalse(alert.isShowing());
	}

	@Test
	public void eventBusStopsAtFirstHandlerAndForgetsUnregistered() {
		final EventBus bus = ServiceLocator.getService(activity, EventBus.class);
		final List<String> calls = new ArrayList<String>();
		final Handler.Callback first = new Handler.Callback() {
			public boolean handleMessage(Message msg) {
				calls.add("first");
				return msg.arg1 == 1;
			}
		};
		final Handler.Callback second = new Handler.Callback() {
			public boolean handleMessage(Message msg) {
				calls.add("second");
				return true;
			}
		};
		// first is registered twice, yet it runs only once per post in the sequence asserted
		// below, so a duplicate registration adds no second call.
		bus.register(IdRes.passwordRequest, first);
		bus.register(IdRes.passwordRequest, first);
		bus.register(IdRes.passwordRequest, second);
		// With arg1 1, first returns true, so delivery stops before second.
		bus.post(Message.obtain(null, IdRes.passwordRequest, 1, 0));
		idle();
		assertEquals("[first]", calls.toString());
		// With arg1 0, first returns false, so delivery goes on to second, giving "first, first,
		// second".
		bus.post(Message.obtain(null, IdRes.passwordRequest, 0, 0));
		idle();
		assertEquals("[first, first, second]", calls.toString());
		// After unregistering, only second runs, even though arg1 is 1 again.
		bus.unregister(IdRes.passwordRequest, first);
		bus.post(Message.obtain(null, IdRes.passwordRequest, 1, 0));
		idle();
		assertEquals("[first, first, second, second]", calls.toString());
	}
}
