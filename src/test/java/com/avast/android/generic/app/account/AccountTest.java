/*
 * Walks the account screens through sign-in, connection check and disconnect against an account
 * server started once per class. Before each test the server URL property is set and the app's
 * package info gets a single signature. The helpers share the flow: account builds the host
 * activity, pane idles the main looper and returns the fragment in the content area, type fills a
 * field, and waitFor idles and sleeps until a condition holds or time runs out. Account state is
 * read back through the EditionProvider from the ServiceLocator, and sent checks Robolectric's
 * recorded broadcasts for the connect or disconnect action.
 */
package com.avast.android.generic.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.avast.android.generic.EditionProvider;
import com.avast.android.generic.IdRes;
import com.avast.android.generic.R;
import com.avast.android.generic.ServiceLocator;
import com.avast.android.generic.app.wizard.WizardAccountActivity;
import com.avast.android.generic.ui.PasswordChecker;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import servers.AccountServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	/**
	 * Only the action string of recorded broadcasts is compared against these.
	 */
	static final String CONNECTED = "com.avast.android.mobilesecurity.app.account.ACCOUNT_CONNECTED";
	static final String DISCONNECTED = "com.avast.android.mobilesecurity.app.account.ACCOUNT_DISCONNECTED";

	static String url;

	@BeforeClass
	public static void startServer() throws Exception {
		url = AccountServer.start();
	}

	@Before
	public void pointAtServer() {
		System.setProperty("url.account", url);
		// an installed app is signed; the Facebook sign-in logs the key hash
		Application app = RuntimeEnvironment.getApplication();
		// The signature array on the shadow package info is replaced, so code reading this app's
		// signatures finds exactly one.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[] { new Signature("0102") };
	}

	/**
	 * Polls by idling the main looper and sleeping 20 ms until the condition is true or millis
	 * have passed; the condition is checked once more at the end, so one met on the last round
	 * still passes, otherwise the test fails with "timed out".
	 */
	static void waitFor(Callable<Boolean> done, long millis) throws Exception {
		long end = System.currentTimeMillis() + millis;
		while (!done.call() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue("timed out", done.call());
	}

	static Fragment pane(FragmentActivity activity) {
		// Idling first lets pending fragment transactions commit, so the fragment returned is the
		// one now shown.
		shadowOf(Looper.getMainLooper()).idle();
		return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
	}

	static EditionProvider settings() {
		return ServiceLocator.getService(RuntimeEnvironment.getApplication(), EditionProvider.class);
	}

	static boolean sent(String action) {
		// Robolectric keeps every broadcast sent during the test, so this is true if any matches,
		// regardless of order or count.
		for (Intent intent : shadowOf((Application) RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
			if (action.equals(intent.getAction())) {
				return true;
			}
		}
		return false;
	}

	static void type(Fragment fragment, int id, String text) {
		((EditText) fragment.getView().findViewById(id)).setText(text);
	}

	static FragmentActivity account(Intent intent) {
		return Robolectric.buildActivity(AccountActivity.class, intent).setup().get();
	}

	/** Signs in with email through the picker and returns the host. */
	static FragmentActivity signInWithEmail(String email, String password) throws Exception {
		final FragmentActivity activity = account(null);
		// The first option of the picker opens the email form, which replaces the picker in the
		// content area.
		pane(activity).getView().findViewById(IdRes.first_option_button).performClick();
		final ConnectAccountFragment form = (ConnectAccountFragment) pane(activity);
		type(form, IdRes.account_email, email);
		type(form, IdRes.account_user_name, "Jan Novak");
		type(form, IdRes.account_password, password);
		form.connectButton.performClick();
		// Either outcome ends the wait, the activity finishing on success or a toast on refusal;
		// callers assert which one happened.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return activity.isFinishing() || ShadowToast.getLatestToast() != null;
			}
		}, 10000);
		return activity;
	}

	@Test
	public void emailSignInConnectsAndSavesTheAccount() throws Exception {
		FragmentActivity activity = signInWithEmail("jan@example.com", "secret1");
		assertTrue(activity.isFinishing());
		assertTrue(settings().isAccountConnected());
		assertEquals("Jan Novak", settings().getAccountName());
		assertTrue(sent(CONNECTED));
	}

	@Test
	public void aLockedAccountIsNotConnected() throws Exception {
		// The locked flag is written straight into the subscription_state preferences in private
		// mode (0) before sign-in, and commit stores it synchronously.
		RuntimeEnvironment.getApplication().getSharedPreferences("subscription_state", 0).edit().putBoolean("accountLocked", true).commit();
		FragmentActivity activity = signInWithEmail("lock@example.com", "secret5");
		assertFalse(activity.isFinishing());
		assertEquals(activity.getString(R.string.error_account_locked), ShadowToast.getTextOfLatestToast());
		assertFalse(settings().isAccountConnected());
	}

	@Test
	public void invalidEmailAndShortPasswordAreRefused() throws Exception {
		FragmentActivity activity = account(null);
		pane(activity).getView().findViewById(IdRes.first_option_button).performClick();
		ConnectAccountFragment form = (ConnectAccountFragment) pane(activity);
		// This address fails the format check when connect is clicked.
		type(form, IdRes.account_email, "jan@example");
		type(form, IdRes.account_password, "secret1");
		form.connectButton.performClick();
		assertEquals(form.getString(R.string.email_invalid), form.emailMessage.getText().toString());
		// Retyping updates the message without another click; a three-character address gets the
		// too-short message instead.
		type(form, IdRes.account_email, "j@e");
		assertEquals(form.getString(R.string.email_too_short), form.emailMessage.getText().toString());
		type(form, IdRes.account_email, "jan@example.com");
		type(form, IdRes.account_password, "abc");
		// With a valid email but a three-character password, only the password message shows and
		// the email message is hidden.
		form.connectButton.performClick();
		assertEquals(View.VISIBLE, form.passwordMessage.getVisibility());
		assertEquals(form.getString(R.string.account_password_too_short), form.passwordMessage.getText().toString());
		assertEquals(View.GONE, form.emailMessage.getVisibility());
		// After idling there is still no connect task and the button stays enabled, so neither
		// refusal started a request.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(form.accountState.connectTask);
		assertTrue(form.connectButton.isEnabled());
	}

	@Test
	public void facebookSignInAsksThePasswordOfAnExistingAccount() throws Exception {
		// the account exists from another device
		signInWithEmail("eva@example.com", "secret2");
		// Saving all-null account info drops the local connection left by the email sign-in, while
		// the server still has the address.
		settings().saveAccountInfo(RuntimeEnvironment.getApplication(), null, null, null, null, null, null);
		final FragmentActivity activity = account(null);
		// The second option starts the social sign-in, which ends on the connect form with the
		// password field hidden.
		pane(activity).getView().findViewById(IdRes.second_option_button).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return pane(activity) instanceof ConnectAccountFragment;
			}
		}, 5000);
		final ConnectAccountFragment form = (ConnectAccountFragment) pane(activity);
		assertEquals(View.GONE, form.passwordEdit.getVisibility());
		type(form, IdRes.account_email, "eva@example.com");
		form.connectButton.performClick();
		// After connecting with only the email, the form waits for the account state; since the
		// address already exists, a message appears and the password field is revealed.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return form.accountState.isActive();
			}
		}, 10000);
		assertEquals(View.VISIBLE, form.message.getVisibility());
		assertEquals(View.VISIBLE, form.passwordEdit.getVisibility());

		// A wrong password is refused with a toast and the form stays; the password from the
		// earlier sign-in then completes the connection.
		type(form, IdRes.account_password, "wrong-password");
		form.connectButton.performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.getLatestToast() != null;
			}
		}, 10000);
		assertEquals(form.getString(R.string.error_invalid_credentials), ShadowToast.getTextOfLatestToast());
		type(form, IdRes.account_password, "secret2");
		form.connectButton.performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return activity.isFinishing();
			}
		}, 10000);
	}

	@Test
	public void facebookSignInWithoutPhoneQueryConnectsAtOnce() throws Exception {
		// queryPhoneNumber set to false skips the phone step, so the social sign-in finishes the
		// activity with no further input.
		final FragmentActivity activity = account(new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class).putExtra("queryPhoneNumber", false));
		pane(activity).getView().findViewById(IdRes.second_option_button).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return activity.isFinishing();
			}
		}, 10000);
		assertTrue(settings().isAccountConnected());
		assertTrue(sent(CONNECTED));
	}

	@Test
	public void skipFinishesTheWizardStep() {
		// The wizard host shows the same picker with a third, skip option.
		Activity activity = Robolectric.buildActivity(WizardAccountActivity.class).setup().get();
		pane((FragmentActivity) activity).getView().findViewById(IdRes.third_option_button).performClick();
		assertTrue(activity.isFinishing());
		// Skipping reports RESULT_CANCELED and leaves no account connected.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
		assertFalse(settings().isAccountConnected());
	}

	@Test
	public void connectionCheckShowsTheSystemErrorAndRunsToSuccessAfterItsFix() throws Exception {
		// A connected account is needed for the check to have something to test.
		signInWithEmail("petr@example.com", "secret3");
		final FragmentActivity activity = account(new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class).putExtra("connectionCheck", true));
		final ConnectionCheckFragment check = (ConnectionCheckFragment) pane(activity);
		final String systemError = check.getString(R.string.check_error_system);
		// The check starts by itself when the screen opens and first stops at the system error,
		// offering the fix button.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return systemError.equals(check.statusText.getText().toString());
			}
		}, 5000);
		assertEquals(check.getString(R.string.check_button_fix), check.actionButton.getText().toString());
		check.actionButton.performClick();
		final String success = check.getString(R.string.check_success);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Waits up to 20 seconds for both the success text and selectedOption equal to 26.
				return check.selectedOption == 26 && success.equals(check.statusText.getText().toString());
			}
		}, 20000);
		assertTrue(check.pushReceived);
		// Once the check succeeds, the action button closes the screen.
		check.actionButton.performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void connectionCheckReportsADeviceTheServerDoesNotKnow() throws Exception {
		EditionProvider settings = settings();
		// The system flag is set inside a begin and commit edit, then account info with an id and
		// token the server does not know is saved.
		settings.beginEdit();
		settings.putBoolean("system", true);
		settings.commit();
		settings.saveAccountInfo(RuntimeEnvironment.getApplication(), "unknown-account", "A", "B", "", "unknown-token", "en");
		final FragmentActivity activity = account(new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class).putExtra("connectionCheck", true));
		final ConnectionCheckFragment check = (ConnectionCheckFragment) pane(activity);
		final String error = check.getString(R.string.check_error_device_not_found);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return error.equals(check.statusText.getText().toString());
			}
		}, 10000);
		// For this error the action button offers reconnecting, and clicking it closes the screen.
		assertEquals(check.getString(R.string.check_button_reconnect), check.actionButton.getText().toString());
		check.actionButton.performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void disconnectAsksThePasswordAndSendsAccountDisconnected() throws Exception {
		signInWithEmail("olga@example.com", "secret4");
		// Setting an app password makes disconnect ask for it after the confirmation.
		new PasswordChecker(RuntimeEnvironment.getApplication()).setPassword("1234");
		final FragmentActivity activity = account(null);
		// With an account connected, the host shows the disconnect pane instead of the picker.
		DisconnectFragment fragment = (DisconnectFragment) pane(activity);
		fragment.getView().findViewById(IdRes.account_disconnect).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("disconnect");
		((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		DialogFragment password = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("passwordDialog");
		assertNotNull(password);
		// Still connected here: confirming alone does not disconnect, the password dialog must be
		// passed first.
		assertTrue(settings().isAccountConnected());

		((EditText) password.getDialog().findViewById(IdRes.passwordInput)).setText("1234");
		((AlertDialog) password.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return activity.isFinishing();
			}
		}, 10000);
		// After the right password the activity finishes, the account is cleared and the
		// disconnected broadcast was sent.
		assertFalse(settings().isAccountConnected());
		assertTrue(sent(DISCONNECTED));
	}
}
