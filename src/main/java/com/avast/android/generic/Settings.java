package com.avast.android.generic;

import android.content.Context;

import java.util.UUID;

/**
 * Installation settings: the GUID that identifies this installation to the servers. It is made once, on first
 * use, and kept in the primary preferences under the "guid" key.
 */
public class Settings {

	private final EditionProvider store;

	public Settings(Context context) {
		store = ServiceLocator.getService(context, EditionProvider.class);
	}

	public synchronized String getGuid() {
		String guid = store.getString("guid", null);
		if (guid == null) {
			guid = UUID.randomUUID().toString();
			store.putString("guid", guid);
		}
		return guid;
	}
}
