/*
 * Accepts every write without keeping it and answers every read with the given default.
 */
package com.avast.android.generic.settings;

/**
 * Stub implementation of the settings interface for when one doesn't want to store anything.  
 */
public class DefaultSettings implements SettingsStore {

	@Override
	public boolean putBoolean(String key, boolean value) {
		// Reporting success keeps callers from treating the write as failed, although nothing is
		// stored.
		return true;
	}

	@Override
	public boolean getBoolean(String key, boolean defaultValue) {
		return defaultValue;
	}

	@Override
	public boolean putInt(String key, int value) {
		return true;
	}

	@Override
	public int getInt(String key, int defaultValue) {
		return defaultValue;
	}

	@Override
	public boolean putString(String key, String value) {
		return true;
	}

	@Override
	public String getString(String key) {
		// Returns null, the same value the one-argument form gives in ContextSettings when the key
		// is missing.
		return null;
	}

	@Override
	public String getString(String key, String defaultValue) {
		return defaultValue;
	}

}
