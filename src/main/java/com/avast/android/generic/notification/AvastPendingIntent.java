package com.avast.android.generic.notification;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;

/**
 * An intent to fire later, with the way to fire it (start an activity or a service, send a broadcast). It is
 * kept in six columns of a notification row: class, action, type, data, extras and flags.
 */
public class AvastPendingIntent {

	public enum Type {
		ACTIVITY, SERVICE, BROADCAST
	}

	/** The intent, or null when the row holds none. */
	Intent definition;

	private Type type;

	public AvastPendingIntent(Type type, Intent intent) {
		this.type = type;
		this.definition = intent;
	}

	AvastPendingIntent(Cursor cursor, String classCol, String actionCol, String typeCol, String dataCol,
			String extrasCol, String flagsCol) {
		String className = cursor.getString(cursor.getColumnIndex(classCol));
		String action = cursor.getString(cursor.getColumnIndex(actionCol));
		String typeName = cursor.getString(cursor.getColumnIndex(typeCol));
		if (typeName == null || (className == null && action == null)) {
			return;
		}
		type = Type.valueOf(typeName);
		definition = new Intent(action);
		if (className != null) {
			definition.setClassName("", className);
		}
		String data = cursor.getString(cursor.getColumnIndex(dataCol));
		if (data != null) {
			definition.setData(Uri.parse(data));
		}
		byte[] extras = cursor.getBlob(cursor.getColumnIndex(extrasCol));
		if (extras != null) {
			Parcel parcel = Parcel.obtain();
			parcel.unmarshall(extras, 0, extras.length);
			parcel.setDataPosition(0);
			definition.putExtras(parcel.readBundle(getClass().getClassLoader()));
			parcel.recycle();
		}
		definition.setFlags(cursor.getInt(cursor.getColumnIndex(flagsCol)));
	}

	public Type getType() {
		return type;
	}

	/**
	 * @return a copy of the intent, its class resolved in the given context's package, or null when there is none
	 */
	public Intent toIntent(Context context) {
		if (definition == null) {
			return null;
		}
		Intent intent = new Intent(definition);
		if (definition.getComponent() != null) {
			intent.setComponent(new ComponentName(context, definition.getComponent().getClassName()));
		}
		return intent;
	}

	/**
	 * Writes the six columns, named prefix + "Class", "Action", "Type", "Data", "Extras" and "Flags".
	 */
	static void putInto(ContentValues values, String prefix, AvastPendingIntent pendingIntent) {
		Intent intent = pendingIntent == null ? null : pendingIntent.definition;
		values.put(prefix + "Class", intent == null || intent.getComponent() == null ? null
				: intent.getComponent().getClassName());
		values.put(prefix + "Action", intent == null ? null : intent.getAction());
		values.put(prefix + "Type", intent == null ? null : pendingIntent.type.name());
		values.put(prefix + "Data", intent == null || intent.getData() == null ? null : intent.getData().toString());
		byte[] extras = null;
		if (intent != null && intent.getExtras() != null) {
			Parcel parcel = Parcel.obtain();
			parcel.writeBundle(intent.getExtras());
			extras = parcel.marshall();
			parcel.recycle();
		}
		values.put(prefix + "Extras", extras);
		values.put(prefix + "Flags", intent == null ? 0 : intent.getFlags());
	}
}
