/*
 * Checks this app's licence with the licence server and copies the outcome into the
 * EditionProvider settings. onHandleIntent collects the device's Google accounts with tokens and
 * builds a full LicenseRequest with buildLicenseRequest. It sends the request and, on an HTTP 403
 * answer, writes a refusal onto every unconfirmed purchase in the billing content provider. On
 * every path it then runs loadLicenseSettings, which scans the stored purchases and saves the best
 * licence it finds. The broadcast it sends next carries the status, the premium flag and the
 * expiry read back from settings. The content URI is built from the package name, so the refusal
 * write and the later read use the same provider.
 */
package com.avast.android.generic.licensing;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.avast.android.generic.EditionProvider;
import com.avast.android.generic.ServiceLocator;
import com.avast.android.generic.internet.HttpResponse2;
import com.avast.android.generic.internet.ImageDownloader;
import com.avast.android.generic.licensing.account.GoogleAccount;
import com.avast.android.generic.licensing.account.GoogleAccounts;
import com.avast.android.generic.licensing.database.PurchaseDatabase;
import com.avast.android.generic.licensing.model.PurchaseState;
import com.avast.android.generic.device.info.DeviceInfo;
import com.avast.android.generic.util.ServiceLauncher;
import com.avast.android.generic.util.AppLog;
import com.avast.protocol.licensing.messages.AccountEntry;
import com.avast.protocol.licensing.messages.KeyValuePair;
import com.avast.protocol.licensing.messages.LicenseRequest;
import com.avast.protocol.licensing.messages.LicenseRequestBuilder;
import com.avast.protocol.licensing.messages.MessageIdentifier;
import com.avast.protocol.licensing.messages.PurchaseConfirmationRequest;
import com.avast.protocol.licensing.messages.PurchaseConfirmationRequestBuilder;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Base for the purchase confirmation service, which each application declares as
 * &lt;package&gt;.licensing.PurchaseConfirmationService. A run asks the licence server for the licences of
 * the device's accounts and stored purchases, stores a refusal on the unconfirmed purchases, loads the
 * stored licence into the settings and broadcasts ACTION_LICENSING_UPDATE. The static helpers build
 * licensing requests and load the stored license state into an EditionProvider.
 */
public abstract class PurchaseConfirmationService extends IntentService {
	private static final Object sStateLock = new Object();
	private static final Object sConfigLock = new Object();
	private static LicenseStatus sState = null;
	private LicenseError mError = null;
	private InitState mStatus = null;
	private Integer mCode = null;
	private Intent mPendingIntent = null;
	private LicenseBase mCallback = null;
	private boolean mRunning = false;
	private boolean mPending = false;

	/**
	 * The name passed to IntentService is used to name its worker thread, on which onHandleIntent
	 * runs each queued intent in turn.
	 */
	public PurchaseConfirmationService() {
		super("PurchaseConfirmationService");
	}

	/**
	 * Starts the purchase confirmation service
	 */
	public static void startService(Context context) {
		Intent service = new Intent();
		ServiceLauncher.startService(context, service, context.getPackageName(), ".licensing.PurchaseConfirmationService");
	}

	/**
	 * Forces running purchase confirmation check
	 */
	public static void startForcedService(Context context) {
		Intent service = new Intent();
		// Any running instance is stopped before the intent carrying the forced flag is started,
		// so the check starts afresh.
		ServiceLauncher.stopService(context, service, context.getPackageName(), ".licensing.PurchaseConfirmationService");
		service.putExtra("forced", true);

		ServiceLauncher.startService(context, service, context.getPackageName(), ".licensing.PurchaseConfirmationService");
	}

	/**
	 * Stops a running confirmation.
	 */
	public static void cancelConfirmation(Context context) {
		ServiceLauncher.stopService(context, new Intent(), context.getPackageName(), ".licensing.PurchaseConfirmationService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// The same URI is used both by storeRefusal and by loadLicenseSettings, so a refusal
		// written here is visible to the load that follows.
		Uri uri = Uri.parse("content://" + getPackageName() + ".database.billing");
		EditionProvider settings = ServiceLocator.getService(this, EditionProvider.class);
		Set<GoogleAccount> accounts;
		try {
			// If fetching tokens fails, an empty set is used, so the request is still sent but
			// carries no account entries.
			accounts = GoogleAccounts.getAccountsWithTokens(this);
		} catch (Exception e) {
			AppLog.logException("AvastGenericLic", "Can not get auth token", e);
			accounts = new HashSet<GoogleAccount>();
		}
		LicenseStatus status;
		try {
			// With initialize set to true, the request also gets a timestamp, language, platform,
			// Android ID and device model. The message identifier is taken from the installation
			// id.
			HttpResponse2 answer = ImageDownloader.requestLicense(this, settings, buildLicenseRequest(this, accounts, settings,
					true, getPackageName(), MessageIdentifier.newBuilder().setId(settings.getInstallationId()).build()));
			// A refusal is final for the purchases it was asked about; any other answer is not understood.
			if (answer.code == HttpURLConnection.HTTP_FORBIDDEN) {
				storeRefusal(new PurchaseDatabase(this, uri));
				status = LicenseStatus.NONE;
			} else {
				status = LicenseStatus.UNKNOWN;
			}
		} catch (IOException e) {
			// An unreachable server is reported as UNKNOWN, and stored purchases are left
			// untouched rather than refused.
			AppLog.logException("AvastGenericLic", "Can not reach the licence server", e);
			status = LicenseStatus.UNKNOWN;
		}
		// Runs on every path, including after a failure, so the settings and the broadcast reflect
		// whatever the database now holds.
		loadLicenseSettings(this, uri, settings);
		Intent update = new Intent("com.avast.android.generic.ACTION_LICENSING_UPDATE");
		update.setPackage(getPackageName());
		update.putExtra("status", status.name());
		update.putExtra("validity", settings.isPremiumUser());
		// The default of -2 matches the expiry that loadLicenseSettings stores when no licence is
		// found.
		update.putExtra("timestamp", settings.getLong("licenseExpiry", -2L));
		sendBroadcast(update);
	}

	/**
	 * Marks every unconfirmed purchase confirmed and not valid.
	 */
	private static void storeRefusal(PurchaseDatabase db) {
		// When the query returns no cursor, there is nothing to mark and no refusal is written.
		Cursor c = db.queryAll();
		if (c == null) {
			return;
		}
		try {
			while (c.moveToNext()) {
				// Rows already confirmed keep their earlier result, so only purchases the server
				// was asked about for the first time are changed.
				if (c.getInt(c.getColumnIndex("confirmed")) > 0) {
					continue;
				}
				// Rewrites the row from its own column values and keeps its order id, product,
				// state, token and signature. Only the two nulls, the false/true pair and the
				// current time are new, which per the method's contract mark the purchase
				// confirmed and not valid.
				db.writePurchase(c.getString(c.getColumnIndex("order_id")), c.getString(c.getColumnIndex("productId")),
						PurchaseState.fromIndex(c.getInt(c.getColumnIndex("state"))), c.getLong(c.getColumnIndex("purchaseTime")),
						c.getString(c.getColumnIndex("developerPayload")), null, null, false, true,
						c.getString(c.getColumnIndex("token")), c.getString(c.getColumnIndex("signedData")),
						c.getString(c.getColumnIndex("signature")), System.currentTimeMillis(),
						c.getInt(c.getColumnIndex("subscription")) > 0);
			}
		} finally {
			c.close();
		}
	}

	public static PurchaseConfirmationRequest buildConfirmationRequest(Context context, EditionProvider settings, String packageName,
			String productId, String purchaseData, MessageIdentifier messageIdentifier) {

		PurchaseConfirmationRequestBuilder builder = PurchaseConfirmationRequest.newBuilder();

		builder.setProductId(productId);
		builder.setPurchaseData(purchaseData);
		builder.setEdition(settings.getEdition());

		// Account id and token are sent only when the settings hold an account; otherwise the
		// request has neither.
		if (settings.hasAccount()) {
			builder.setAccountId(settings.getAccountId());
			builder.setAccountToken(settings.getAccountToken());
		}

		builder.setMessageIdentifier(messageIdentifier);
		builder.setPackageName(packageName);

		// An empty installation id, language or Android ID is left out instead of being sent as an
		// empty value.
		String installationID = settings.getInstallationId();
		if (!TextUtils.isEmpty(installationID)) {
			builder.setInstallationId(installationID);
		}

		Locale current = Locale.getDefault();
		if (!TextUtils.isEmpty(current.getLanguage())) {
			builder.setLanguage(current.getLanguage());
		}

		builder.setPlatform(DeviceInfo.getPlatform(context));

		String androidID = DeviceInfo.getAndroidId(context);
		if (!TextUtils.isEmpty(androidID)) {
			builder.setAndroidId(androidID);
		}

		builder.setDeviceModel(DeviceInfo.getDeviceModel(context));

		return builder.build();
	}

	public static LicenseRequest buildLicenseRequest(Context context, Set<GoogleAccount> accounts, EditionProvider settings,
			boolean initialize, String packageName, MessageIdentifier messageIdentifier) {

		LicenseRequestBuilder builder = LicenseRequest.newBuilder();

		// Each account becomes one entry with its name, type and token; an empty set adds none.
		for (GoogleAccount entry : accounts) {
			builder.addAccount(AccountEntry.newBuilder().setName(entry.getName()).setType(entry.getType())
					.setToken(entry.getToken()).build());
		}

		builder.setEdition(settings.getEdition());

		if (settings.hasAccount()) {
			builder.setAccountId(settings.getAccountId());
			builder.setAccountToken(settings.getAccountToken());
		}

		builder.setMessageIdentifier(messageIdentifier);

		builder.setPackageName(packageName);

		builder.setConfirmPurchases(true);
		builder.setConfirmAccounts(true);

		String installationID = settings.getInstallationId();
		if (!TextUtils.isEmpty(installationID)) {
			builder.setInstallationId(installationID);
			// The installation id is sent twice, as a field and as a key-value parameter.
			builder.addParameter(KeyValuePair.newBuilder().setKey("uniqueInstallationIdentifier").setValue(installationID).build());
		}

		// When initialize is false, the request carries only accounts, edition, account, ids and
		// the two confirm flags, with no timestamp or device details.
		if (initialize) {
			builder.setTimestamp(System.currentTimeMillis());

			Locale current = Locale.getDefault();
			if (!TextUtils.isEmpty(current.getLanguage())) {
				builder.setLanguage(current.getLanguage());
			}

			builder.setPlatform(DeviceInfo.getPlatform(context));

			String androidID = DeviceInfo.getAndroidId(context);
			if (!TextUtils.isEmpty(androidID)) {
				builder.setAndroidId(androidID);
			}

			builder.setDeviceModel(DeviceInfo.getDeviceModel(context));
		}

		return builder.build();
	}

	public static void loadLicenseSettings(Context context, Uri contentURI, EditionProvider settings) {
		// Providers are merged before the query so the scan sees every stored purchase.
		PurchaseDatabase.mergeProviders(context);

		Cursor cursor = null;
		try {
			PurchaseDatabase db = new PurchaseDatabase(context, contentURI);
			cursor = db.queryAll();
			if (cursor != null) {
				// Read the records
				Long next;
				Boolean validity;
				boolean confirmed;

				boolean foundLicense = false;
				String productID = null;

				long expireDate = 0;
				boolean subscription = false;
				long millis = System.currentTimeMillis();

				// An empty cursor skips both setLicense calls, so the settings keep their previous
				// licence.
				if (cursor.moveToFirst()) {
					int indexProductID = cursor.getColumnIndex("productId");
					int indexCheck = cursor.getColumnIndex("next_check_date");
					int indexConfirmed = cursor.getColumnIndex("confirmed");
					int indexValidity = cursor.getColumnIndex("validity");
					int indexExpire = cursor.getColumnIndex("expire_date");
					int indexSubscription = cursor.getColumnIndex("subscription");

					do {
						// Load validity
						if (!cursor.isNull(indexCheck)) {
							next = cursor.getLong(indexCheck);
						} else {
							next = null;
						}

						confirmed = cursor.getInt(indexConfirmed) > 0;

						if (!cursor.isNull(indexValidity)) {
							validity = cursor.getInt(indexValidity) > 0;
						} else {
							validity = null;
						}

						String product = cursor.getString(indexProductID);
						boolean confirmationValid = validity == null || validity != false;
						// Together with the next check, a row is used only if it is confirmed, its
						// validity is true, and its next check date is null, -1 or not yet passed.
						// For example, next = now - 1 is skipped.
						boolean validityValid = confirmed == false || (next != null && next != -1L && next < millis);

						if (!confirmationValid || validityValid) {
							// Something isn't valid
							continue;
						}

						// Check license, confirmation have to be present
						if (validity == null || validity == false) {
							// Something isn't valid
							continue;
						}

						// A trial doesn't replace an already found production license
						boolean trialcase = product.contains("trial");
						// A trial row is skipped once a non-trial product has been taken, but a
						// non-trial row after a trial still replaces it.
						if (foundLicense && productID != null && !productID.contains("trial") && trialcase) {
							// We already found some production license
							continue;
						}

						// Check expire date
						long expire = cursor.getLong(indexExpire);
						boolean unlimited = expire == -1L;
						// expireDate starts at 0 and keeps the largest expiry. For rows 100 then
						// 50, it becomes 100 and stays 100. Once -1 (unlimited) is taken, overdue
						// stays false, so later finite dates never replace it.
						boolean overdue = expireDate != -1L && expire > expireDate;

						// Check subscription
						boolean isSubscription = !cursor.isNull(indexSubscription)
								&& cursor.getInt(indexSubscription) > 0;

						// Keep the latest expiration, -1 means unlimited
						if (unlimited || overdue) {
							expireDate = expire;
						}

						// Subscription and product id come from the last row kept, which need not
						// be the row that gave the expiry.
						subscription = isSubscription;
						productID = product;
						foundLicense = true;
					} while (cursor.moveToNext());

					if (foundLicense) {
						settings.setLicense(true, expireDate, subscription, productID);
					} else {
						// No usable row stores a non-premium licence with expiry -2 and an empty
						// product id.
						settings.setLicense(false, -2L, false, "");
					}
				}
			}
		} catch (Exception e) {
			// Any failure is logged and the settings keep whatever was written before; the cursor
			// is still closed in finally.
			AppLog.error("AvastGenericLic", "Can not post initialize settings", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}
}
