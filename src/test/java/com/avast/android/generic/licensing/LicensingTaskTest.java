/*
 * Tests LicensingTask against local stub licensing and offers servers. Their URLs and stub data
 * files are passed through system properties before any test runs. Each test first prepares the
 * shadow state: installed packages, Google accounts with auth tokens, and the network. run() then
 * executes the task with a listener that records every call. While waiting, run() starts any
 * PurchaseConfirmationService the task requested and drains the main looper, until
 * onLicenseUpdated or refreshState arrives. The assertions compare the recorded call sequence with
 * the data the task exposes afterwards.
 */
package com.avast.android.generic.licensing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;

import com.avast.android.generic.licensing.model.Promotion;
import com.avast.cloud.licensing.proto.OfferType;
import com.avast.server.api.messages.VoucherError;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import servers.LicensingServer;
import servers.OffersServer;

@RunWith(RobolectricTestRunner.class)
public class LicensingTaskTest {
	static final Uri PROVIDER = Uri.parse("content://com.avast.android.antitheft_setup.database.billing");

	Application app;

	@BeforeClass
	public static void startServers() throws Exception {
		// These properties are set once in @BeforeClass, so every task created later sees the stub
		// server URLs and data files. Each start() returns the URL of its server.
		System.setProperty("url.licensing", LicensingServer.start());
		System.setProperty("url.offers", OffersServer.start());
		System.setProperty("offers.data", "stubs/servers/offers.properties");
		System.setProperty("billing.products", "stubs/billing/products.properties");
	}

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
	}

	void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		shadowOf(app.getPackageManager()).installPackage(info);
	}

	void addAccount(String name, String token) {
		Account account = new Account(name, "com.google");
		shadowOf(AccountManager.get(app)).addAccount(account);
		// A null token adds the account without any auth token, which lets tests cover a signed-in
		// device that has no usable token.
		if (token != null) {
			AccountManager.get(app).setAuthToken(account, "oauth2:email", token);
		}
	}

	/** Runs the task to its end, running the confirmation service it starts; returns the listener's calls. */
	List<String> run(LicensingTask task) throws Exception {
		// Synchronized so the polling loop below can read the list while other threads add to it.
		final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
		task.setListener(new LicensingListener() {
			public void refreshState() { calls.add("refreshState"); }
			public void onLicenseUpdated() { calls.add("onLicenseUpdated"); }
			public void onVoucherError() { calls.add("onVoucherError"); }
			public void onLicenseRequestFailed() { calls.add("onLicenseRequestFailed"); }
			public void onSignInResult(boolean success) { calls.add("onSignInResult:" + success); }
			public void onNoLicenseAvailable() { calls.add("onNoLicenseAvailable"); }
			public void onOfferUnavailable() { calls.add("onOfferUnavailable"); }
			public void onOfferExpired() { calls.add("onOfferExpired"); }
			public void onServiceErrorCode(int errorCode) { calls.add("onServiceErrorCode:" + errorCode); }
			public void onServiceResultCode(int errorCode) { calls.add("onServiceResultCode:" + errorCode); }
			public void onServiceIntentRequired(Intent intent) { calls.add("onServiceIntentRequired"); }
			public void onLicenseException(Exception e) { calls.add("onLicenseException:" + e); }
			public void onLicenseNoop() { calls.add("onLicenseNoop"); }
			public void onLicenseInfo(SemaphoreStateListener stateHolder) { calls.add("onLicenseInfo:" + stateHolder.getState()); }
			public void onLicenseUnavailable() { calls.add("onLicenseUnavailable"); }
		});
		task.execute();
		long end = System.currentTimeMillis() + 20000;
		// Either terminal callback ends the wait. After 20 seconds the assertion fails and lists
		// the calls recorded so far.
		while (!calls.contains("onLicenseUpdated") && !calls.contains("refreshState")) {
			assertTrue("task did not end: " + calls, System.currentTimeMillis() < end);
			// startService in Robolectric only records the intent. The loop builds the
			// antitheft_setup service itself and runs onHandleIntent, so the confirmation the task
			// waits on actually happens.
			Intent started = shadowOf(app).getNextStartedService();
			if (started != null) {
				PurchaseConfirmationService service = Robolectric.buildService(
						com.avast.android.antitheft_setup.licensing.PurchaseConfirmationService.class, started).create().get();
				service.onHandleIntent(started);
			}
			// Delivers work the task posted to the main thread, such as listener callbacks.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		return calls;
	}

	@Test
	public void licenceCheckWaitsForTheRefusedConfirmationAndFetchesTheOffers() throws Exception {
		// Play services, the Play Store and an account with a token set up the full path that
		// reaches the offers.
		install("com.google.android.gms");
		install("com.android.vending");
		addAccount("buyer@example.com", "token-1");

		LicensingTask task = new LicensingTask(app, PROVIDER);
		List<String> calls = run(task);

		assertEquals("[onLicenseNoop, onSignInResult:true, onVoucherError, onLicenseUpdated]", calls.toString());
		assertEquals("token-1", task.getAccounts().iterator().next().getToken());
		assertEquals("premium_yearly", task.getPrimaryOffer().getSku());
		List<Promotion> offers = task.getOffers();
		assertEquals(2, offers.size());
		assertEquals("premium_monthly", offers.get(0).getId());
		assertEquals(OfferType.SUBSCRIPTION_MONTHLY, offers.get(0).getType());
		assertEquals(1.99f, offers.get(0).getPriceValue(), 0.001f);
		assertEquals("Premium", offers.get(0).getTitle());
		// No promo code was set, so no voucher error is expected.
		assertNull(task.getVoucherError());

		// a promo code that the offers server does not know is refused
		task = new LicensingTask(app, PROVIDER);
		// The offers server does not know this code. The task should report VOUCHER_CODE_UNKNOWN
		// and still load both offers.
		task.setPromoCode("NO-SUCH-CODE");
		run(task);
		assertEquals(VoucherError.VOUCHER_CODE_UNKNOWN, task.getVoucherError());
		assertEquals(2, task.getOffers().size());
	}

	@Test
	public void eachFailedCheckIsReportedAndEndsTheTask() throws Exception {
		install("com.google.android.gms");
		// With Play services installed but no account, the check is expected to end with
		// onLicenseUnavailable.
		assertEquals("[onLicenseNoop, onSignInResult:true, onLicenseUnavailable, refreshState]",
				run(new LicensingTask(app, PROVIDER)).toString());

		addAccount("buyer@example.com", "token-1");
		// Adding an account moves the failure to onLicenseRequestFailed.
		assertEquals("[onLicenseNoop, onSignInResult:true, onLicenseRequestFailed, refreshState]",
				run(new LicensingTask(app, PROVIDER)).toString());

		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, sign-in is reported as false and nothing is called between it
		// and refreshState.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals("[onLicenseNoop, onSignInResult:false, refreshState]", run(new LicensingTask(app, PROVIDER)).toString());
	}
}
