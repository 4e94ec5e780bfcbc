/*
 * Keeps purchase records consistent across the billing providers of the packages in the current
 * edition's package list. Reads go only to the provider URI given at construction, while
 * writePurchase, syncPurchase and clearAll go through collectProviders. collectProviders keeps the
 * providers that resolve, belong to the expected package, share this app's signature, and are
 * exported and enabled, then hands each one's purchaseHistory URI to a ContentNotifier action.
 * mergeProviders picks the row with the newest TIMESTAMP for each order across providers and
 * copies it to the others. start empties all records and then consumes every store purchase.
 */
package com.avast.android.generic.licensing.database;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.avast.android.generic.EditionProvider;
import com.avast.android.generic.PackageLists;
import com.avast.android.generic.ServiceLocator;
import com.avast.android.generic.licensing.model.BillingHelper;
import com.avast.android.generic.licensing.model.PurchaseInfo;
import com.avast.android.generic.licensing.model.PurchaseState;
import com.avast.android.generic.licensing.model.TestModeRunner;
import com.avast.android.generic.util.AppLog;
import com.avast.client.api.proto.Edition;
import error.report.ErrorReporter;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Database for informations about already purchased products = current
 * licenses.
 */
public class PurchaseDatabase {
	/**
	 * Package-private because DeleteOrdersAction, UpdateOrderAction and UpdateOrderStateAction
	 * issue their calls through database.resolver.
	 */
	ContentResolver resolver;
	/**
	 * Base URI of this app's provider; every query appends /purchaseHistory to it.
	 */
	private Uri uri;
	private Context context;

	public PurchaseDatabase(Context context, Uri uri) {
		resolver = context.getContentResolver();
		this.uri = uri;
		this.context = context;
	}

	/**
	 * Sends the full row to every provider as an update matched on orderId, or as an insert where it is missing.
	 */
	public void writePurchase(String orderId, String productId, PurchaseState state, long purchaseTime,
		String developerPayload, Long expireDate, Long nextCheckDate, Boolean validity, boolean confirmed,
		String token, String json, String signature, Long timestamp, boolean subscription) {
		AppLog.log("AvastGenericLic", String.format("Writing purchase update: %s, %s, %s, %d, %s",
			orderId, productId, state.toString(), purchaseTime, developerPayload));
		ContentValues cv = new ContentValues();
		cv.put(BillingColumns.ORDER_ID, orderId);
		cv.put(BillingColumns.PRODUCT_ID, productId);
		// Stored as the enum ordinal, so reordering PurchaseState would change the meaning of rows
		// already saved.
		cv.put(BillingColumns.STATE, state.ordinal());
		cv.put(BillingColumns.PURCHASE_TIME, purchaseTime);
		cv.put(BillingColumns.DEVELOPER_PAYLOAD, developerPayload);
		// A null Long is stored as SQL NULL, not 0.
		cv.put(BillingColumns.EXPIRE_DATE, expireDate);
		cv.put(BillingColumns.NEXT_CHECK_DATE, nextCheckDate);
		// null validity becomes SQL NULL, which the VALIDITY = 1 test in findConfirmedOrderId does
		// not match.
		if (validity != null) {
			cv.put(BillingColumns.VALIDITY, validity ? 1 : 0);
		} else {
			cv.putNull(BillingColumns.VALIDITY);
		}
		cv.put(BillingColumns.CONFIRMED, confirmed ? 1 : 0);
		cv.put(BillingColumns.TOKEN, token);
		// The purchase JSON goes into SIGNED_DATA and the signature into SIGNATURE; syncPurchase
		// compares them in the same pairing.
		cv.put(BillingColumns.SIGNED_DATA, json);
		cv.put(BillingColumns.SIGNATURE, signature);
		cv.put(BillingColumns.TIMESTAMP, timestamp);
		cv.put(BillingColumns.SUBSCRIPTION, subscription ? 1 : 0);
		// Writes to every qualifying provider, not only this.uri. UpdateOrderAction updates rows
		// by ORDER_ID and inserts the row when no row matched.
		collectProviders(context, resolver, new UpdateOrderAction(this, cv, orderId));
	}

	/*
	 * Get all purchase records of this provider.
	 */
	public Cursor queryAll() {
		// Reads only this instance's provider; the cursor may be null, and the caller must close
		// it.
		Uri allUris = PurchaseHistoryUris.purchaseHistoryUri(uri);
		Cursor c = resolver.query(allUris, null, null, null, null);
		return c;
	}

	/*
	 * Returns the order ID of the first confirmed and valid record of the product.
	 */
	public String findConfirmedOrderId(String productId) {
		Cursor c = null;
		try {
			// CONFIRMED and VALIDITY must both be 1. No sort order is given, so "first" is
			// whichever matching row the provider returns first.
			c = resolver.query(PurchaseHistoryUris.purchaseHistoryUri(uri), null,
				BillingColumns.CONFIRMED + " = ? AND " + BillingColumns.VALIDITY + " = ?" + " AND "
					+ BillingColumns.PRODUCT_ID + " = ?", new String[]{"1", "1", productId}, null);
			if (c != null && c.moveToFirst()) {
				// try to find "confirmed" line
				return c.getString(c.getColumnIndex(BillingColumns.ORDER_ID));
			}
			// Reached when the cursor is null or no row matched.
			return null;
		} finally {
			if (c != null) {
				c.close();
			}
		}
	}

	/**
	 * Updates given purchase information.
	 * 
	 * @returns true if a purchase stored as canceled or refunded comes with
	 *          another state
	 */
	public boolean syncPurchase(String productId, PurchaseInfo info, Long timestamp, boolean confirmed) {
		// The lookup is by info's order ID in this instance's provider only, although writes below
		// go to every provider.
		Cursor c = null;
		try {
			c = resolver.query(PurchaseHistoryUris.purchaseHistoryUri(uri), null, BillingColumns.ORDER_ID
				+ " = ?", new String[]{info.getOrderId()}, null);

			// A null cursor ends the call with false and nothing written.
			if (c == null) {
				return false;
			}

			// The diff branch runs only when a row exists and confirmed is false. Otherwise the
			// else branch calls writePurchase, which rewrites the whole row in every provider with
			// confirmed false and with expire date, next check date and validity set to null. That
			// happens even when a row already exists.
			if (c.moveToFirst() && !confirmed) {
				// Old state from database
				PurchaseState oldState = PurchaseState.values()[c.getInt(c
					.getColumnIndex(BillingColumns.STATE))];
				// A stored CANCELED or REFUNDED row is not changed here. For example, stored
				// CANCELED with incoming PURCHASED returns true, and incoming REFUNDED returns
				// false.
				if (oldState == PurchaseState.CANCELED || oldState == PurchaseState.REFUNDED) {
					return (info.getState() != PurchaseState.CANCELED && info.getState() != PurchaseState.REFUNDED);
				}

				// read old values
				String productId2 = c.getString(c.getColumnIndex(BillingColumns.PRODUCT_ID));
				long purchaseTime = c.getLong(c.getColumnIndex(BillingColumns.PURCHASE_TIME));
				String devPayload = c.getString(c.getColumnIndex(BillingColumns.DEVELOPER_PAYLOAD));
				String token = c.getString(c.getColumnIndex(BillingColumns.TOKEN));
				String json = c.getString(c.getColumnIndex(BillingColumns.SIGNED_DATA));
				String sig = c.getString(c.getColumnIndex(BillingColumns.SIGNATURE));

				// Collects only the columns whose incoming value differs from the stored one.
				ContentValues cv = new ContentValues();

				if (!TextUtils.equals(info.getProductId(), productId2)) {
					cv.put(BillingColumns.PRODUCT_ID, info.getProductId());
				}

				if (info.getState().ordinal() != oldState.ordinal()) {
					cv.put(BillingColumns.STATE, info.getState().ordinal());
				}

				// A purchase time of 0 or less keeps the stored value; JSON without purchaseTime
				// parses to 0 and so leaves the column alone.
				if (info.getPurchaseTime() > 0 && info.getPurchaseTime() != purchaseTime) {
					cv.put(BillingColumns.PURCHASE_TIME, info.getPurchaseTime());
				}

				if (!TextUtils.equals(info.getDeveloperPayload(), devPayload)) {
					cv.put(BillingColumns.DEVELOPER_PAYLOAD, info.getDeveloperPayload());
				}

				if (!TextUtils.equals(info.getToken(), token)) {
					cv.put(BillingColumns.TOKEN, info.getToken());
				}

				if (!TextUtils.equals(info.getJson(), json)) {
					cv.put(BillingColumns.SIGNED_DATA, info.getJson());
				}

				if (!TextUtils.equals(info.getSignedData(), sig)) {
					cv.put(BillingColumns.SIGNATURE, info.getSignedData());
				}

				// Any change also resets CONFIRMED and stamps TIMESTAMP. When nothing differs,
				// nothing is written, not even TIMESTAMP.
				if (cv.size() > 0) {
					cv.put(BillingColumns.CONFIRMED, false);
					cv.put(BillingColumns.TIMESTAMP, timestamp);
					AppLog.log("AvastGenericLic", String.format(
						"Writing purchase update: %s at purchase state %s", productId, info.getState()
							.name()));
					// UpdateOrderStateAction only updates and does not insert, so a provider
					// without a matching row is left unchanged.
					collectProviders(context, resolver, new UpdateOrderStateAction(this, cv, productId));
				}

			} else {
				AppLog
					.log("AvastGenericLic", String.format(
						"Writing purchase creation: %s at purchase state %s", productId, info.getState()
							.name()));
				// A purchase of type "subs" is stored with SUBSCRIPTION 1, any other type with 0.
				writePurchase(info.getOrderId(), info.getProductId(), info.getState(), info.getPurchaseTime(),
					info.getDeveloperPayload(), null, null, null, false, info.getToken(),
					info.getJson(), info.getSignedData(), timestamp, info.getType().equals("subs"));
			}
			// Every path returns false except the canceled/refunded case above.
			return false;
		} finally {
			if (c != null) {
				c.close();
			}
		}
	}

	/**
	 * Delete all purchase records.
	 */
	public void clearAll() {
		// Deletes all rows in every qualifying provider, not only this.uri.
		collectProviders(context, resolver, new DeleteOrdersAction(this));
	}

	/**
	 * refreshCache runs first, then every row of each qualifying provider is read. For each order
	 * ID the newest row is kept, and it is copied to the other providers.
	 */
	public static void mergeProviders(Context context) {
		// get cache before
		refreshCache(context);
		ContentResolver resolver = context.getContentResolver();
		List<String> packages = null;
		Edition edition = EditionProvider.getEdition(context);
		// The edition picks the package list to scan; collectProviders makes the same choice.
		if (edition == Edition.SUITE) {
			packages = PackageLists.SUITE_PACKAGES;
		} else if (edition == Edition.VPN) {
			packages = PackageLists.VPN_PACKAGES;
		}

		// newest row of every order, keyed by order ID
		HashMap<String, LicenseRow> licenses = new HashMap<String, LicenseRow>();

		PackageManager pm = context.getPackageManager();
		// Holds "package.database.billing" strings that passed every check. The write-back loop
		// compares these same strings with row.key.
		List<String> providers = new LinkedList<String>();

		// collect from all app providers
		String suffix = ".database.billing";
		Cursor c;
		for (String packageName : packages) {
			String uriString = packageName + suffix;
			// The authority looked up is the package name plus the suffix, for example
			// com.example.app.database.billing.
			ProviderInfo info = pm.resolveContentProvider(uriString, 0);
			if (info == null) {
				// no provider found
				continue;
			}
			if (!isSamePublisher(context, pm, info, packageName)) {
				// provider belongs to another package or signer
				continue;
			}
			// loggedWarning is static and shared by both checks and by collectProviders. Only the
			// first not-exported or not-enabled provider in the process is reported.
			if (!info.exported) {
				if (!loggedWarning) {
					ErrorReporter.getInstance().report("Strange, provider " + uriString + " is not exported",
						new Exception("Provider not exported"));
					loggedWarning = true;
				}
				// no permission to read
				continue;
			}
			// Below SDK 11 the enabled check is skipped.
			if (Build.VERSION.SDK_INT >= 11) {
				if (!info.isEnabled()) {
					if (!loggedWarning) {
						ErrorReporter.getInstance().report("Strange, provider " + uriString + " is not enabled",
							new Exception("Provider not enabled"));
						loggedWarning = true;
					}
					continue;
				}
			}

			// Added before the query, so a provider whose query returns null or no rows still
			// receives merged rows later.
			providers.add(uriString);
			// get all licenses
			c = null;
			try {
				c = resolver.query(PurchaseHistoryUris.purchaseHistoryUri(Uri.parse("content://"
					+ uriString)), null, null, null, null);
				// continue still runs the finally block, so the cursor is closed.
				if (c == null || !c.moveToFirst()) {
					continue;
				}
				// take all columns, select newest
				int order_id = c.getColumnIndex(BillingColumns.ORDER_ID);
				int timestamp = c.getColumnIndex(BillingColumns.TIMESTAMP);
				int productId = c.getColumnIndex(BillingColumns.PRODUCT_ID);
				int state = c.getColumnIndex(BillingColumns.STATE);
				int pTime = c.getColumnIndex(BillingColumns.PURCHASE_TIME);
				int devPayload = c.getColumnIndex(BillingColumns.DEVELOPER_PAYLOAD);
				int token = c.getColumnIndex(BillingColumns.TOKEN);
				int signedData = c.getColumnIndex(BillingColumns.SIGNED_DATA);
				int signature = c.getColumnIndex(BillingColumns.SIGNATURE);
				int nextCheckDate = c.getColumnIndex(BillingColumns.NEXT_CHECK_DATE);
				int confirmed = c.getColumnIndex(BillingColumns.CONFIRMED);
				int validity = c.getColumnIndex(BillingColumns.VALIDITY);
				int expireDate = c.getColumnIndex(BillingColumns.EXPIRE_DATE);
				int subscription = c.getColumnIndex(BillingColumns.SUBSCRIPTION);
				String product;
				Long ts;
				do {
					// read all columns
					boolean use = false;
					// product holds the ORDER_ID, which is the map key.
					product = c.getString(order_id);
					if (!c.isNull(timestamp)) {
						ts = c.getLong(timestamp);
					} else {
						ts = null;
					}
					LicenseRow row;

					// Rules for picking a winner: a non-null TIMESTAMP beats null, and a larger
					// TIMESTAMP beats a smaller one. Any disagreement between copies marks the row
					// dirty. For example, A has ts 100 and B has ts 200, so B wins, key becomes
					// B's authority and dirty is set. Equal non-null timestamps, or two nulls,
					// keep the first provider's row and leave dirty unchanged.
					if (!licenses.containsKey(product)) {
						// first row for this product
						row = new LicenseRow();
						row.key = uriString;
						row.rowId = ts;
						licenses.put(product, row);
						use = true;
					} else {
						// get previous value
						row = licenses.get(product);
						if (row.rowId == null && ts == null) {
							// both are old --> skip row
						} else if (row.rowId != null && ts == null) {
							// old value is better --> skip row, set dirty
							row.dirty = true;
						} else if (row.rowId == null && ts != null) {
							// new value is better --> use row, set dirty
							row.rowId = ts;
							row.key = uriString;
							row.dirty = true;
							use = true;
						} else if ((row.rowId) > ts) {
							// old value is better --> skip row, set dirty
							row.dirty = true;
						} else if ((row.rowId) < ts) {
							// new value is better --> use row, set dirty
							row.rowId = ts;
							row.key = uriString;
							row.dirty = true;
							use = true;
						}
					}

					// The winning row is snapshotted in full, and a later winner replaces the
					// whole snapshot.
					if (use) {
						// if row should be used
						row.values = new ContentValues();
						row.values.put(BillingColumns.ORDER_ID, product);

						row.values.put(BillingColumns.PRODUCT_ID, c.getString(productId));
						row.values.put(BillingColumns.STATE, c.getInt(state));
						row.values.put(BillingColumns.PURCHASE_TIME, c.getLong(pTime));
						row.values.put(BillingColumns.DEVELOPER_PAYLOAD, c.getString(devPayload));
						// Nullable columns are copied as NULL so they do not turn into 0.
						if (!c.isNull(expireDate)) {
							row.values.put(BillingColumns.EXPIRE_DATE, c.getLong(expireDate));
						} else {
							row.values.putNull(BillingColumns.EXPIRE_DATE);
						}
						if (!c.isNull(nextCheckDate)) {
							row.values.put(BillingColumns.NEXT_CHECK_DATE, c.getLong(nextCheckDate));
						} else {
							row.values.putNull(BillingColumns.NEXT_CHECK_DATE);
						}
						if (!c.isNull(validity)) {
							row.values.put(BillingColumns.VALIDITY, c.getInt(validity));
						} else {
							row.values.putNull(BillingColumns.VALIDITY);
						}
						if (!c.isNull(subscription)) {
							row.values.put(BillingColumns.SUBSCRIPTION, c.getInt(subscription));
						} else {
							row.values.putNull(BillingColumns.SUBSCRIPTION);
						}
						row.values.put(BillingColumns.CONFIRMED, c.getInt(confirmed));
						row.values.put(BillingColumns.TOKEN, c.getString(token));
						row.values.put(BillingColumns.SIGNED_DATA, c.getString(signedData));
						row.values.put(BillingColumns.SIGNATURE, c.getString(signature));
						row.values.put(BillingColumns.TIMESTAMP, c.isNull(timestamp) ? null : c
							.getLong(timestamp));
					}
				} while (c.moveToNext());
			} finally {
				if (c != null) {
					c.close();
				}
			}
		}

		// write licenses to all providers if not exists or dirty
		for (String orderId : licenses.keySet()) {
			// Providers other than the winning one receive the row, and the winner's own provider
			// is skipped.
			LicenseRow row = licenses.get(orderId);
			for (String uriString : providers) {
				if (!uriString.equals(row.key)) {
					// A row that is not dirty is only inserted where it is missing. A dirty row is
					// written with an update matched on ORDER_ID, which adds nothing to a provider
					// that has no row for that order.
					if (!row.dirty) {
						c = null;
						try {
							c = resolver.query(PurchaseHistoryUris.purchaseHistoryUri(Uri
								.parse("content://" + uriString)), null, BillingColumns.ORDER_ID + "= ?",
								new String[]{orderId}, null);
							// The insert happens only when the query returned a cursor with no
							// rows; a null cursor skips the provider.
							if (c != null && !c.moveToFirst()) {
								// purchase not exists, insert it
								resolver.insert(PurchaseHistoryUris.purchaseHistoryUri(Uri
									.parse("content://" + uriString)), row.values);
							}
						} finally {
							if (c != null) {
								c.close();
							}
						}
					} else {
						// dirty --> overwrite
						resolver.update(PurchaseHistoryUris.purchaseHistoryUri(Uri
							.parse("content://" + uriString)), row.values, BillingColumns.ORDER_ID + "= ?",
							new String[]{orderId});
					}
				}
			}
		}
	}

	/*
	 * Runs the action on the purchase history of every exported and enabled
	 * billing provider of the edition's packages and returns their authorities.
	 */
	private static List<String> collectProviders(Context context, ContentResolver resolver,
		ContentNotifier updater) {

		// Applies the same checks as mergeProviders. The action runs on each provider right away,
		// in package-list order, and the returned list holds info.authority values.
		List<String> packages = null;
		Edition edition = EditionProvider.getEdition(context);
		if (edition == Edition.SUITE) {
			packages = PackageLists.SUITE_PACKAGES;
		} else if (edition == Edition.VPN) {
			packages = PackageLists.VPN_PACKAGES;
		}

		List<String> providers = new LinkedList<String>();
		PackageManager pm = context.getPackageManager();

		String suffix = ".database.billing";
		for (String packageName : packages) {
			String uriString = packageName + suffix;
			ProviderInfo info = pm.resolveContentProvider(uriString, 0);
			if (info == null) {
				// no provider found
				continue;
			}
			if (!isSamePublisher(context, pm, info, packageName)) {
				// provider belongs to another package or signer
				continue;
			}
			if (!info.exported) {
				if (!loggedWarning) {
					ErrorReporter.getInstance().report("Strange, provider " + uriString + " is not exported",
						new Exception("Provider not exported"));
					loggedWarning = true;
				}
				continue;
			}

			if (Build.VERSION.SDK_INT >= 11) {
				if (!info.isEnabled()) {
					if (!loggedWarning) {
						ErrorReporter.getInstance().report("Strange, provider " + uriString + " is not enabled",
							new Exception("Provider not enabled"));
						loggedWarning = true;
					}
					continue;
				}
			}

			providers.add(info.authority);
			updater.notifyUriChanged(PurchaseHistoryUris.purchaseHistoryUri(Uri
				.parse("content://" + info.authority)), resolver);
		}
		return providers;
	}

	/**
	 * Set on the first report and not reset anywhere here, so it lasts for the process.
	 */
	private static boolean loggedWarning = false;

	/**
	 * Both must hold: the provider resolved into the package expected from its authority, and that
	 * package's signature matches this app's. A provider with that authority declared by another
	 * package fails the check.
	 */
	private static boolean isSamePublisher(Context context, PackageManager pm, ProviderInfo info,
		String packageName) {
		return packageName.equals(info.packageName)
			&& pm.checkSignatures(context.getPackageName(), info.packageName) == PackageManager.SIGNATURE_MATCH;
	}

	/**
	 * clearAll empties every provider before the edition is refreshed and billing setup starts.
	 * TestModeListener then consumes every store purchase once setup reports back.
	 */
	public static void start(Context context, Uri providerInstance) {
		final PurchaseDatabase db = new PurchaseDatabase(context, providerInstance);
		db.clearAll();

		EditionProvider ep = ServiceLocator.getService(context, EditionProvider.class);
		ep.refresh();

		BillingHelper billingHelper = new BillingHelper(context);
		TestModeRunner runner = new TestModeListener(billingHelper, context);
		billingHelper.startSetup(runner);
	}

	/**
	 * Runs CacheRefresher on each qualifying provider URI; the returned list is discarded.
	 */
	public static void refreshCache(Context context) {
		ContentResolver resolver = context.getContentResolver();
		collectProviders(context, resolver, new CacheRefresher(resolver));
	}
}
