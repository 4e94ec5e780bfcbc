/*
 * Stores settings through the preferences service registered for the context, with each write in
 * its own edit, while reads go straight to the service with the caller's default.
 */
package com.avast.android.generic.settings;

import android.content.Context;

import com.avast.android.generic.EditionProvider;
import com.avast.android.generic.PrimaryPreferences;
import com.avast.android.generic.ServiceLocator;

public class ContextSettings implements SettingsStore {	
	private EditionProvider store = null;

	private Context context = null;

	public ContextSettings(Context context) {
		this.context = context;
		store = ServiceLocator.getService(context, PrimaryPreferences.class);
	}

	@Override
	public boolean putBoolean(String key, boolean value) {
		// Each put opens an edit, writes one value and returns the result of commit, so a failed
		// commit shows up as false.
		store.beginEdit();
		store.putBoolean(key, value);
		return store.commit();
	}

	@Override
	public boolean getBoolean(String key, boolean defaultValue) {
		return store.getBoolean(key, defaultValue);
	}

	@Override
	public boolean putInt(String key, int value) {
		store.beginEdit();
		store.putInt(key, value);
		return store.commit();
	}

	@Override
	public int getInt(String key, int defaultValue) {
		return store.getInt(key, defaultValue);
	}

	@Override
	public boolean putString(String key, String value) {
		store.beginEdit();
		store.putString(key, value);
		return store.commit();
	}

	@Override
	public String getString(String key) {
		// The one-argument form uses null as the default.
		return getString(key, null);
	}

	@Override
	public String getString(String key, String defaultValue) {
		return store.getString(key, defaultValue);
	}
}
