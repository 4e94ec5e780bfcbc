/*
 * Tests the purchase database and the confirmation service on top of the billing content provider.
 * setUp gives this app's package a fixed signature. The first test stores a purchase, runs the
 * confirmation service against the stub licensing server, and checks the stored row, the last
 * broadcast and PremiumHelper. The second installs two sibling apps, each with its own
 * BillingProvider instance and database: one has the same signer and one does not. It checks that
 * mergeProviders spreads rows by order id among same-signer providers only, with the newest
 * timestamp winning. The last test inserts rows directly and checks which of them
 * loadLicenseSettings counts as a licence.
 */
package com.avast.android.generic.licensing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;

import com.avast.android.generic.EditionProvider;
import com.avast.android.generic.ServiceLocator;
import com.avast.android.generic.licensing.database.PurchaseDatabase;
import com.avast.android.generic.licensing.database.PurchaseHistoryUris;
import com.avast.android.generic.licensing.model.PurchaseInfo;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;

import servers.LicensingServer;

@RunWith(RobolectricTestRunner.class)
public class PurchaseConfirmationTest {
	static final Uri PROVIDER = Uri.parse("content://com.avast.android.antitheft_setup.database.billing");
	/**
	 * The history table's URI is derived from the provider URI, so both point at the same
	 * provider.
	 */
	static final Uri HISTORY = PurchaseHistoryUris.purchaseHistoryUri(PROVIDER);

	/**
	 * One fixed signature, shared by this app and the matching sibling.
	 */
	static final Signature[] SIGNER = {new Signature("0a0b0c")};

	Application app;
	EditionProvider settings;

	@BeforeClass
	public static void startServer() throws Exception {
		System.setProperty("url.licensing", LicensingServer.start());
	}

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// The settings object that loadLicenseSettings fills in, taken from ServiceLocator.
		settings = ServiceLocator.getService(app, EditionProvider.class);
		// installed apps are signed; the purchase database shares only between the same signer
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = SIGNER;
	}

	@Test
	public void purchaseIsStoredAndTheLicenceServerRefusesIt() throws Exception {
		PurchaseInfo purchase = new PurchaseInfo("subs", "order-1", app.getPackageName(), "premium_monthly", "payload");
		new PurchaseDatabase(app, PROVIDER).syncPurchase(purchase.getOrderId(), purchase, System.currentTimeMillis(), true);

		Cursor c = app.getContentResolver().query(HISTORY, null, null, null, null);
		assertTrue(c.moveToFirst());
		assertEquals("premium_monthly", c.getString(c.getColumnIndex("productId")));
		// A newly stored purchase starts out unconfirmed.
		assertEquals(0, c.getInt(c.getColumnIndex("confirmed")));
		c.close();

		PurchaseConfirmationService.startService(app);
		Intent started = shadowOf(app).getNextStartedService();
		// startService only records the intent. The test checks that it targets the
		// antitheft_setup subclass, then runs onHandleIntent synchronously itself.
		assertEquals("com.avast.android.antitheft_setup.licensing.PurchaseConfirmationService", started.getComponent().getClassName());
		PurchaseConfirmationService service = Robolectric.buildService(
				com.avast.android.antitheft_setup.licensing.PurchaseConfirmationService.class, started).create().get();
		service.onHandleIntent(started);

		c = app.getContentResolver().query(HISTORY, null, null, null, null);
		assertTrue(c.moveToFirst());
		// confirmed becomes 1 once the server has answered, and validity 0 records that the server
		// refused the purchase.
		assertEquals(1, c.getInt(c.getColumnIndex("confirmed")));
		assertEquals(0, c.getInt(c.getColumnIndex("validity")));
		c.close();
		// The last broadcast sent should be the licensing update.
		Intent update = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
		assertEquals("com.avast.android.generic.ACTION_LICENSING_UPDATE", update.getAction());
		assertEquals("NONE", update.getStringExtra("status"));
		assertFalse(update.getBooleanExtra("validity", true));
		assertFalse(PremiumHelper.hasPremium(app));
		// -2 is what getExpiryTime returns while no licence is held; the last test shows the same
		// value.
		assertEquals(-2L, PremiumHelper.getExpiryTime(app));
	}

	/** Another application's billing provider, with a database of its own. */
	Uri installSibling(final String packageName, Signature signer) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.applicationInfo = new android.content.pm.ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		info.signatures = new Signature[] {signer};
		shadowOf(app.getPackageManager()).installPackage(info);
		ProviderInfo provider = new ProviderInfo();
		provider.authority = packageName + ".database.billing";
		provider.packageName = packageName;
		provider.name = com.avast.android.antitheft_setup.database.BillingProvider.class.getName();
		provider.exported = true;
		provider.applicationInfo = info.applicationInfo;
		shadowOf(app.getPackageManager()).addOrUpdateProvider(provider);
		com.avast.android.antitheft_setup.database.BillingProvider instance = new com.avast.android.antitheft_setup.database.BillingProvider();
		// The file name is prefixed with the package name, so each sibling gets its own database.
		// Without the prefix, every provider in the one test application would open the same file
		// and the merge would have nothing to do.
		instance.attachInfo(new ContextWrapper(app) {
			@Override
			public File getDatabasePath(String name) {
				return super.getDatabasePath(packageName + "-" + name);
			}
		}, provider);
		// Routes content resolver calls for this authority to the instance created above.
		ShadowContentResolver.registerProviderInternal(provider.authority, instance);
		return PurchaseHistoryUris.purchaseHistoryUri(Uri.parse("content://" + provider.authority));
	}

	/**
	 * validity, nextCheck and ts are boxed so a null can be stored as an empty column, while state
	 * is always 0.
	 */
	void row(Uri history, String order, String product, int confirmed, Integer validity, long expire, Long nextCheck, Long ts) {
		ContentValues cv = new ContentValues();
		cv.put("order_id", order);
		cv.put("productId", product);
		cv.put("state", 0);
		cv.put("confirmed", confirmed);
		cv.put("validity", validity);
		cv.put("expire_date", expire);
		cv.put("next_check_date", nextCheck);
		cv.put("timestamp", ts);
		app.getContentResolver().insert(history, cv);
	}

	String product(Uri history, String order) {
		// Returns the product of the row with that order id, or null when no such row exists.
		Cursor c = app.getContentResolver().query(history, null, "order_id = ?", new String[] {order}, null);
		try {
			return c.moveToFirst() ? c.getString(c.getColumnIndex("productId")) : null;
		} finally {
			c.close();
		}
	}

	@Test
	public void mergeSharesTheNewestRowsWithSiblingsOfTheSameSignerOnly() {
		Uri sibling = installSibling("com.avast.android.mobilesecurity", SIGNER[0]);
		Uri stranger = installSibling("com.avast.android.backup", new Signature("ffff"));
		// order-3 exists on both sides, with timestamps 100 ("old") and 200 ("new"). After the
		// merge both providers should hold "new". order-9 lives only with the different signer and
		// must not be copied, and nothing should be copied into that provider either.
		row(HISTORY, "order-1", "p1", 1, 1, -1, null, 100L);
		row(HISTORY, "order-3", "old", 1, 1, -1, null, 100L);
		row(sibling, "order-2", "p2", 1, 1, -1, null, 50L);
		row(sibling, "order-3", "new", 1, 1, -1, null, 200L);
		row(stranger, "order-9", "foreign", 1, 1, -1, null, 300L);

		PurchaseDatabase.mergeProviders(app);

		for (Uri history : new Uri[] {HISTORY, sibling}) {
			assertEquals("p1", product(history, "order-1"));
			assertEquals("p2", product(history, "order-2"));
			assertEquals("new", product(history, "order-3"));
			assertEquals(null, product(history, "order-9"));
		}
		assertEquals(null, product(stranger, "order-1"));
	}

	@Test
	public void loadLicenseSettingsKeepsOnlyConfirmedValidRowsAndTheLongestExpiry() {
		long now = System.currentTimeMillis();
		// an unconfirmed or invalid row, or one whose next check is past, gives no licence
		row(HISTORY, "a", "premium", 0, 1, -1, null, 1L);
		row(HISTORY, "b", "premium", 1, 0, -1, null, 1L);
		row(HISTORY, "c", "premium", 1, 1, -1, now - 1000, 1L);
		PurchaseConfirmationService.loadLicenseSettings(app, PROVIDER, settings);
		assertFalse(PremiumHelper.hasPremium(app));
		assertEquals(-2L, PremiumHelper.getExpiryTime(app));

		// the largest expiry wins, and -1 (unlimited) sticks
		row(HISTORY, "d", "premium", 1, 1, now + 100000, null, 1L);
		row(HISTORY, "e", "premium", 1, 1, -1, now + 100000, 1L);
		row(HISTORY, "f", "premium", 1, 1, now + 200000, null, 1L);
		PurchaseConfirmationService.loadLicenseSettings(app, PROVIDER, settings);
		assertTrue(PremiumHelper.hasPremium(app));
		assertEquals(-1L, PremiumHelper.getExpiryTime(app));

		// a trial does not replace a licence found before it
		app.getContentResolver().delete(HISTORY, null, null);
		row(HISTORY, "g", "premium", 1, 1, now + 100000, null, 1L);
		row(HISTORY, "h", "premium_trial", 1, 1, now + 900000, null, 1L);
		PurchaseConfirmationService.loadLicenseSettings(app, PROVIDER, settings);
		assertEquals(now + 100000, PremiumHelper.getExpiryTime(app));
		assertFalse(PremiumHelper.isTrial(app));
		assertEquals("premium", PremiumHelper.getPlanId(app));
	}
}
