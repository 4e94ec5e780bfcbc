package com.avast.android.generic.licensing.database;

import android.content.ContentValues;

/**
 * Holds a row's key and values along with a flag marking changed data.
 */
class LicenseRow {
	/** Row ID. */
	public Long rowId;

	/**
	 * Column values of the row; key identifies it, dirty starts false.
	 */
	public ContentValues values;

	public String key;

	/** Flag indicating a change was made to the data. */
	public boolean dirty = false;
}
