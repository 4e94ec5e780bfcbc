/*
 * Stores dismissable primary notifications in one SQLite table and converts between table rows and
 * NotificationData. toValues and fromCursor work as a pair, and AvastPendingIntent packs each
 * intent into six prefixed columns. toCursor reuses toValues to present in-memory lists in the
 * same columns, so the list adapter reads stored and live notifications alike. get keeps one
 * helper bound to the application context.
 */
package com.avast.android.generic.notification;

import android.app.Notification;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

/**
 * Keeps the dismissable primary notifications, so that a controller can show them again after a restart. The
 * notification list reads the same columns from the controller's own lists.
 */
class NotificationDatabase extends SQLiteOpenHelper {

	/**
	 * ClearTask and DeleteTask delete from this same table name.
	 */
	static final String TABLE = "notifications";

	/**
	 * The order here is the column order of toCursor's rows, and index 0 must stay _id; it lists
	 * the same names that onCreate declares.
	 */
	static final String[] COLUMNS = { "_id", "notification_id", "notification_tag", "iconRes", "contentTitle",
			"contentText", "ongoing", "percentage", "timestamp", "flags", "priority", "pendingIntentClass",
			"pendingIntentAction", "pendingIntentType", "pendingIntentData", "pendingIntentExtras",
			"pendingIntentFlags", "deleteIntentClass", "deleteIntentAction", "deleteIntentType", "deleteIntentData",
			"deleteIntentExtras", "deleteIntentFlags" };

	private static NotificationDatabase instance;

	private final Context context;

	/**
	 * One helper per application, so that the background writes share one connection.
	 */
	static synchronized NotificationDatabase get(Context context) {
		// Compared by identity: a different application context replaces the helper.
		if (instance == null || instance.context != context.getApplicationContext()) {
			instance = new NotificationDatabase(context.getApplicationContext());
		}
		return instance;
	}

	private NotificationDatabase(Context context) {
		// Version 1 with an empty onUpgrade, so a schema change here would not alter an existing
		// table.
		super(context, "notifications.db", null, 1);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE notifications (_id INTEGER PRIMARY KEY AUTOINCREMENT, notification_id INTEGER, "
				+ "notification_tag TEXT, iconRes INTEGER, contentTitle TEXT, contentText TEXT, ongoing INTEGER, "
				+ "percentage REAL, timestamp INTEGER, flags INTEGER, priority INTEGER, pendingIntentClass TEXT, "
				+ "pendingIntentAction TEXT, pendingIntentType TEXT, pendingIntentData TEXT, pendingIntentExtras BLOB, "
				+ "pendingIntentFlags INTEGER, deleteIntentClass TEXT, deleteIntentAction TEXT, deleteIntentType TEXT, "
				+ "deleteIntentData TEXT, deleteIntentExtras BLOB, deleteIntentFlags INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	static ContentValues toValues(NotificationData data) {
		ContentValues values = new ContentValues();
		values.put("notification_id", data.id);
		values.put("notification_tag", data.tag);
		values.put("iconRes", data.iconRes);
		// toString drops any styling of the CharSequence, so a restored title is plain text.
		values.put("contentTitle", data.title == null ? null : data.title.toString());
		values.put("contentText", data.text == null ? null : data.text.toString());
		// This 0 or 1 value is what ClearTask filters on: flags containing FLAG_ONGOING_EVENT
		// store 1 and survive a clear.
		values.put("ongoing", (data.flags & Notification.FLAG_ONGOING_EVENT) != 0 ? 1 : 0);
		// Every row gets -1 here; nothing in this class reads percentage back.
		values.put("percentage", -1f);
		values.put("timestamp", data.timestamp);
		values.put("flags", data.flags);
		values.put("priority", data.priority);
		// A null AvastPendingIntent still writes all six columns, as nulls with flags 0.
		AvastPendingIntent.putInto(values, "pendingIntent", data.contentIntent);
		AvastPendingIntent.putInto(values, "deleteIntent", data.deleteIntent);
		return values;
	}

	/**
	 * When a row's type column is null, or both its class and action are null, the
	 * AvastPendingIntent constructor leaves its intent null, and the builder then falls back to
	 * the list intent.
	 */
	static NotificationData fromCursor(Cursor cursor) {
		NotificationData data = new NotificationData(cursor.getLong(cursor.getColumnIndex("notification_id")),
				cursor.getString(cursor.getColumnIndex("notification_tag")),
				cursor.getInt(cursor.getColumnIndex("iconRes")),
				cursor.getString(cursor.getColumnIndex("contentTitle")),
				cursor.getString(cursor.getColumnIndex("contentText")),
				cursor.getInt(cursor.getColumnIndex("flags")),
				cursor.getInt(cursor.getColumnIndex("priority")),
				new AvastPendingIntent(cursor, "pendingIntentClass", "pendingIntentAction", "pendingIntentType",
						"pendingIntentData", "pendingIntentExtras", "pendingIntentFlags"),
				new AvastPendingIntent(cursor, "deleteIntentClass", "deleteIntentAction", "deleteIntentType",
						"deleteIntentData", "deleteIntentExtras", "deleteIntentFlags"));
		// The timestamp is read separately because the constructor call does not take it.
		data.timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
		return data;
	}

	/**
	 * A cursor over the given notifications, in the columns of the table.
	 */
	static Cursor toCursor(List<NotificationData> list) {
		MatrixCursor cursor = new MatrixCursor(COLUMNS);
		for (NotificationData data : list) {
			ContentValues values = toValues(data);
			Object[] row = new Object[COLUMNS.length];
			// _id is numbered 1, 2, 3 by position, since getCount is the number of rows added so
			// far; the third notification gets 3.
			row[0] = cursor.getCount() + 1;
			for (int i = 1; i < COLUMNS.length; i++) {
				// Filling by the COLUMNS names skips _id, which toValues never writes.
				row[i] = values.get(COLUMNS[i]);
			}
			cursor.addRow(row);
		}
		return cursor;
	}
}
