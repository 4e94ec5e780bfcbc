/*
 * Every entry point first passes the URI through check, then calls the matching SQLiteDatabase
 * method on the one table. Projection, selection, arguments and sort order are passed through
 * unchanged. Each write then notifies observers of the request URI, and query registers its cursor
 * for those notifications.
 */
package com.avast.android.generic.licensing.database;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Base for each app's billing provider. PurchaseDatabase resolves its authority as the package
 * name plus ".database.billing". It keeps the purchase history (BillingColumns) in SQLite, one row
 * per order.
 */
public abstract class BillingProvider extends ContentProvider {
	static final String TABLE = "purchaseHistory";
	/**
	 * Created in onCreate, but billing.db is only opened or created on the first
	 * getReadableDatabase or getWritableDatabase call.
	 */
	private SQLiteOpenHelper helper;

	@Override
	public boolean onCreate() {
		helper = new SQLiteOpenHelper(getContext(), "billing.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				// ORDER_ID is UNIQUE, so a second insert with the same order ID fails. CONFIRMED
				// defaults to 0 when an insert omits it.
				db.execSQL("CREATE TABLE " + TABLE + " (" + BillingColumns._ID + " INTEGER PRIMARY KEY, "
						+ BillingColumns.ORDER_ID + " TEXT UNIQUE, " + BillingColumns.PRODUCT_ID + " TEXT, "
						+ BillingColumns.STATE + " INTEGER, " + BillingColumns.PURCHASE_TIME + " INTEGER, "
						+ BillingColumns.DEVELOPER_PAYLOAD + " TEXT, " + BillingColumns.TOKEN + " TEXT, "
						+ BillingColumns.SIGNED_DATA + " TEXT, " + BillingColumns.SIGNATURE + " TEXT, "
						+ BillingColumns.TIMESTAMP + " INTEGER, " + BillingColumns.CONFIRMED + " INTEGER DEFAULT 0, "
						+ BillingColumns.VALIDITY + " INTEGER, " + BillingColumns.EXPIRE_DATE + " INTEGER, "
						+ BillingColumns.NEXT_CHECK_DATE + " INTEGER, " + BillingColumns.SUBSCRIPTION + " INTEGER)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		return true;
	}

	/**
	 * Only content://&lt;authority&gt;/purchaseHistory is served.
	 */
	private static void check(Uri uri) {
		if (!TABLE.equals(uri.getLastPathSegment())) {
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
	}

	@Override
	public String getType(Uri uri) {
		check(uri);
		return "vnd.android.cursor.dir/vnd.avast.purchase";
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		check(uri);
		Cursor c = helper.getReadableDatabase().query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
		// Ties the cursor to the URI so the notifyChange calls in insert, update and delete reach
		// whoever holds it.
		c.setNotificationUri(getContext().getContentResolver(), uri);
		return c;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		check(uri);
		long id = helper.getWritableDatabase().insert(TABLE, null, values);
		getContext().getContentResolver().notifyChange(uri, null);
		return id < 0 ? null : Uri.withAppendedPath(uri, String.valueOf(id));
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		check(uri);
		int count = helper.getWritableDatabase().update(TABLE, values, selection, selectionArgs);
		// Observers are notified even when no row matched and count is 0.
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		check(uri);
		int count = helper.getWritableDatabase().delete(TABLE, selection, selectionArgs);
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}
}
