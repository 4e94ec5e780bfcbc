/*
 * Holds fixed lists of package names, grouped by edition, as constants other code can read.
 */
package com.avast.android.generic;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The packages of each edition whose billing providers share their purchases.
 */
public class PackageLists {
	/**
	 * Wrapped unmodifiable, so add, remove or set on SUITE_PACKAGES throws
	 * UnsupportedOperationException, and the five names stay as listed.
	 */
	public static final List<String> SUITE_PACKAGES = Collections.unmodifiableList(Arrays.asList(
			"com.avast.android.mobilesecurity", "com.avast.android.antitheft", "com.avast.android.at_play",
			"com.avast.android.backup", "com.avast.android.antitheft_setup"));

	/**
	 * Also unmodifiable, and holds exactly one package.
	 */
	public static final List<String> VPN_PACKAGES = Collections.unmodifiableList(Arrays.asList(
			"com.avast.android.vpn"));
}
