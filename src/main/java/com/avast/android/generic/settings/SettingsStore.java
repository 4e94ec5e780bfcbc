/*
 * A key-value settings contract where each put reports success and each getter, except
 * one-argument getString, takes a default.
 */
package com.avast.android.generic.settings;

public interface SettingsStore {
	boolean putBoolean(String key, boolean value);
	boolean getBoolean(String key, boolean defaultValue);
	boolean putInt(String key, int value);
	int getInt(String key, int defaultValue);
	boolean putString(String key, String value);
	String getString(String key);
	String getString(String key, String defaultValue);
}
