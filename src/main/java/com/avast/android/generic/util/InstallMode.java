/*
 * Install choice sent as the label of an install-pressed event.
 */
package com.avast.android.generic.util;

public enum InstallMode {
	EASY_INSTALL, ADVANCED_INSTALL
}
