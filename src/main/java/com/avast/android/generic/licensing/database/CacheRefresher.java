package com.avast.android.generic.licensing.database;

import android.content.ContentResolver;
import android.net.Uri;

/**
 * Tells the observers of a provider's purchase history to reload it.
 */
class CacheRefresher implements ContentNotifier {
	final ContentResolver resolver;

	CacheRefresher(ContentResolver resolver) {
		this.resolver = resolver;
	}

	@Override
	public void notifyUriChanged(Uri uri, ContentResolver contentResolver) {
		resolver.notifyChange(uri, null);
	}
}
