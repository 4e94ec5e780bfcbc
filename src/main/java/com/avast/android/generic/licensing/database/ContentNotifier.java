package com.avast.android.generic.licensing.database;

import android.content.ContentResolver;
import android.net.Uri;

/**
 * Notifies about a change of a content URI.
 */
interface ContentNotifier {

	/**
	 * Called with the URI whose content changed and the resolver to notify through.
	 */
	void notifyUriChanged(Uri uri, ContentResolver contentResolver);
}
