/*
 * Drives the subscription screen through the example subclass and host against offers and licence
 * test servers, with offer and product data read from resource files named in system properties.
 * Class setup starts both servers and sets the four properties, and class teardown clears only the
 * two data paths. Each test starts from a device with the store and services packages installed, a
 * signed app package and an account holding an auth token, then waits until the offer buttons are
 * visible. waitFor advances the screen by handling every started purchase confirmation service and
 * idling the main looper, so results from background work reach the fragment.
 */
package com.avast.android.generic.app.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.avast.android.generic.IdRes;
import com.avast.android.generic.StringIds;
import com.avast.android.generic.licensing.PremiumHelper;
import com.avast.android.generic.licensing.database.PurchaseDatabase;
import com.avast.android.generic.licensing.database.PurchaseHistoryUris;
import com.avast.android.generic.licensing.model.PurchaseState;
import com.avast.android.generic.ui.VoucherDialog;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import servers.LicensingServer;
import servers.OffersServer;

/**
 * The subscription screen through the README example's subclass and host, against the offers server
 * replacement, the refusing licence server and the unpaid billing stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionFragmentTest {
	/**
	 * Rebuilt in setUp for every test.
	 */
	Application app;
	ExampleSubscriptionActivity activity;
	ExampleSubscriptionFragment fragment;

	@BeforeClass
	public static void startServers() throws Exception {
		// The URLs are set before any activity exists, so the screen has them from its first
		// request.
		System.setProperty("url.offers", OffersServer.start());
		System.setProperty("url.licensing", LicensingServer.start());
		System.setProperty("offers.data", "src/test/resources/subscription/offers.properties");
		System.setProperty("billing.products", "src/test/resources/subscription/products.properties");
	}

	@AfterClass
	public static void restoreData() {
		// Only the data paths are cleared; the server URL properties stay set.
		System.clearProperty("offers.data");
		System.clearProperty("billing.products");
	}

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		// a device with the store, Play services and a Google account with a token
		for (String pkg : new String[] {"com.android.vending", "com.google.android.gms"}) {
			// Packages under these two names are installed; one test later deletes the store
			// package to change what the screen finds.
			PackageInfo info = new PackageInfo();
			info.packageName = pkg;
			shadowOf(app.getPackageManager()).installPackage(info);
		}
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
				new Signature[] {new Signature("0a0b0c")};
		// The account is added with a token already set for the oauth2:email scope.
		Account account = new Account("user@example.com", "com.google");
		shadowOf(AccountManager.get(app)).addAccount(account);
		AccountManager.get(app).setAuthToken(account, "oauth2:email", "token");

		activity = Robolectric.buildActivity(ExampleSubscriptionActivity.class).setup().get();
		fragment = (ExampleSubscriptionFragment) activity.getSupportFragmentManager().findFragmentByTag("singleFragment");
		// Offers load in the background; the options container becoming visible marks the screen
		// as ready.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return fragment.optionsContainer.getVisibility() == View.VISIBLE;
			}
		});
	}

	/**
	 * Runs the main looper and each confirmation service the screen starts until the condition holds.
	 */
	void waitFor(Callable<Boolean> condition) throws Exception {
		// Up to 500 rounds of 20 ms, about ten seconds. Each round drains the started-service
		// queue, handling every intent synchronously in a PurchaseConfirmationService built by
		// Robolectric, then idles the main looper.
		for (int i = 0; i < 500 && !condition.call(); i++) {
			Intent service;
			while ((service = shadowOf(app).getNextStartedService()) != null) {
				Robolectric.buildIntentService(com.avast.android.antitheft_setup.licensing.PurchaseConfirmationService.class, service)
						.create().handleIntent();
			}
			ShadowLooper.idleMainLooper();
			Thread.sleep(20);
		}
		assertTrue("condition not reached", condition.call());
	}

	Button offer(String text) {
		for (int i = 0; i < fragment.optionsContainer.getChildCount(); i++) {
			View child = fragment.optionsContainer.getChildAt(i);
			// Returns the first Button whose label contains the text, so "a month" finds the
			// monthly offer; non-button children are skipped and no match fails the test.
			if (child instanceof Button && ((Button) child).getText().toString().contains(text)) {
				return (Button) child;
			}
		}
		throw new AssertionError("no offer " + text);
	}

	Callable<Boolean> dialogShown(final String message) {
		return new Callable<Boolean>() {
			public Boolean call() {
				AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
				// True only for a dialog still showing with exactly this message, so dismissed or
				// older dialogs do not end the wait.
				return dialog != null && dialog.isShowing() && message.equals(shadowOf(dialog).getMessage().toString());
			}
		};
	}

	@Test
	public void offersAreListedWithoutPremium() {
		// Without premium the premium panel is hidden and the offers are listed; offer throws if a
		// label is absent, so these calls assert each listed offer.
		assertFalse(PremiumHelper.hasPremium(app));
		assertEquals(View.GONE, activity.findViewById(IdRes.premiumContainer).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(IdRes.mainContainer).getVisibility());
		offer("$2.00 a month");
		offer("$12.00 a year");
		offer("Free licence");
		// clearing billing is for debug builds only
		assertEquals(View.GONE, activity.findViewById(IdRes.promoLayout).getVisibility());
		// "Show details" opens the details, "Hide details" closes them
		View details = activity.findViewById(IdRes.detailsLayout);
		activity.findViewById(IdRes.detailsLabel).performClick();
		// Idling a second of looper time lets the expand animation finish before measuring.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertTrue(details.isShown() && details.getHeight() > 0);
		activity.findViewById(IdRes.detailsLabel).performClick();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(0, details.getHeight());
	}

	@Test
	public void storePurchaseThroughTheProviderChooserEndsUnpaid() throws Exception {
		offer("a month").performClick();
		AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
		// The chooser lists two providers: item 0 leads to the store purchase, item 1 to the web
		// payment page used in a later test.
		assertEquals(2, chooser.getListView().getCount());
		shadowOf(chooser).clickOnItem(0);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "The purchase was cancelled.".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		assertFalse(activity.isFinishing());
		assertFalse(PremiumHelper.hasPremium(app));
	}

	@Test
	public void storeGoneBeforeThePurchaseShowsBillingUnavailableAndChecksAgain() throws Exception {
		// Deleting the store package after the screen is ready makes the purchase attempt meet
		// unavailable billing.
		shadowOf(app.getPackageManager()).deletePackage("com.android.vending");
		Object firstTask = fragment.licenseTask;
		offer("a month").performClick();
		waitFor(dialogShown("In-app billing is not available on this device."));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		// Confirming the dialog starts a new licence check, seen as a different licenseTask
		// object.
		assertNotSame(firstTask, fragment.licenseTask);
	}

	@Test
	public void webPurchaseAsksTheLicenceServerForItsPage() throws Exception {
		offer("a month").performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		// The web path asks the licence server for the payment page, and the server's 403 refusal
		// appears in the error dialog.
		waitFor(dialogShown("The payment page could not be opened: 403"));
	}

	@Test
	public void webPurchasePageReportsItsResultCode() throws Exception {
		Intent intent = new Intent(activity, WebPurchaseActivity.class).putExtra("paymentProviderUrl", "https://pay.example/page");
		// The started intent is taken from the shadow and used to build the payment activity
		// directly.
		fragment.startActivityForResult(intent, 6655);
		WebPurchaseActivity page = Robolectric.buildActivity(WebPurchaseActivity.class, shadowOf(activity).getNextStartedActivity())
				.setup().get();
		WebView webView = (WebView) page.findViewById(IdRes.web_view);
		assertEquals("https://pay.example/page", shadowOf(webView).getLastLoadedUrl());

		((ResponseCodeBridge) shadowOf(webView).getJavascriptInterface("WP_RESPONSE_CODE")).setResponseCode(8);
		// Setting the code through the bridge registered as WP_RESPONSE_CODE finishes the page
		// with that code as its result.
		assertTrue(page.isFinishing());
		assertEquals(8, shadowOf(page).getResultCode());

		// Feeding code 8 back to the host makes the fragment show the server error dialog.
		shadowOf(activity).receiveResult(intent, 8, null);
		waitFor(dialogShown("The server reported an error."));
	}

	@Test
	public void descriptionDialogLoadsTheDescriptionPage() {
		// The yearly offer opens its description dialog, whose web view loads the offer's URL with
		// the l parameter.
		offer("a year").performClick();
		ShadowLooper.idleMainLooper();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		WebView webView = (WebView) dialog.findViewById(IdRes.descriptionWebView);
		assertEquals("https://offers.example/yearly?l=en", shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void freeLicenceIsStoredAndRefusedByTheLicenceServer() throws Exception {
		offer("Free licence").performClick();
		waitFor(dialogShown("Activate this free licence?"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The history URI is derived from the fragment's own return URI, so the query reads the
		// purchases the fragment stored.
		final Uri history = PurchaseHistoryUris.purchaseHistoryUri(fragment.getReturnUri());
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Waits for a confirmed free licence row whose validity is 0; the cursor is closed
				// in finally on every round.
				Cursor c = app.getContentResolver().query(history, null, "productId = ? AND confirmed = 1",
						new String[] {"free_licence"}, null);
				try {
					return c.moveToFirst() && c.getInt(c.getColumnIndex("validity")) == 0;
				} finally {
					c.close();
				}
			}
		});
		// After the refusal the offers show again and premium stays off.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return fragment.optionsContainer.getVisibility() == View.VISIBLE;
			}
		});
		assertFalse(activity.isFinishing());
		assertFalse(PremiumHelper.hasPremium(app));
	}

	@Test
	public void redeemedVoucherRunsTheCheckAgainWithItsCode() throws Exception {
		// Keeping the first task lets the test show that redeeming started a new check.
		Object firstTask = fragment.licenseTask;
		shadowOf(activity).clickMenuItem(IdRes.voucherMenuItem);
		ShadowLooper.idleMainLooper();
		VoucherDialog voucher = (VoucherDialog) activity.getSupportFragmentManager().findFragmentByTag(VoucherDialog.class.getName());
		((TextView) voucher.getDialog().findViewById(android.R.id.edit)).setText("CODE42");
		((AlertDialog) voucher.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The check with CODE42 ends with the unknown-voucher toast.
				return "This voucher is unknown.".equals(ShadowToast.getTextOfLatestToast());
			}
		});
		assertNotSame(firstTask, fragment.licenseTask);
	}

	@Test
	public void restoreCancelsThePendingPurchaseAndCloses() throws Exception {
		// Restore asks whether to cancel the purchase waiting for confirmation.
		activity.findViewById(IdRes.restoreButton).performClick();
		waitFor(dialogShown("Cancel the purchase that waits for confirmation?"));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Cancel purchase", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());
		// Confirming closes the screen with result code 99.
		assertEquals(99, shadowOf(activity).getResultCode());
	}

	@Test
	public void premiumStateShownAndManageAsksTheLicenceServerForTheLicencesOrder() throws Exception {
		// Marks the licence as premium with -1 as its expiry, which the screen shows as unlimited,
		// and writes a matching confirmed purchase before refresh redraws the premium state.
		fragment.preferences.setLicense(true, -1L, true, "premium_yearly");
		new PurchaseDatabase(app, fragment.getReturnUri()).writePurchase("order-1", "premium_yearly", PurchaseState.PURCHASED,
				1L, "", null, null, true, true, "token", "{}", "sig", 1L, true);
		fragment.refresh();
		assertEquals(View.VISIBLE, activity.findViewById(IdRes.premiumContainer).getVisibility());
		assertEquals(View.GONE, activity.findViewById(IdRes.mainContainer).getVisibility());
		assertEquals(activity.getString(StringIds.unlimitedLicense), ((TextView) activity.findViewById(IdRes.expiryText)).getText().toString());
		activity.findViewById(IdRes.activateButton).performClick();
		// the licence server replacement refuses, and its refusal is reported
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
				return dialog != null && dialog.isShowing()
						&& shadowOf(dialog).getMessage().toString().startsWith("The subscription could not be opened: ");
			}
		});
		// The refused request leaves no activity started.
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
	}
}
