package com.avast.android.generic.util;

import com.avast.client.api.proto.Edition;

import java.util.Locale;

/**
 * Address of the licence terms of an edition.
 */
public class LicenseUrlUtils {

	static final String LICENSE_URL = "https://licensing.example/terms/";

	/**
	 * @return the terms page of the edition, or null when the edition is not known
	 */
	public static String getUrl(Edition edition) {
		if (edition == null) {
			return null;
		}
		return LICENSE_URL + edition.name().toLowerCase(Locale.US);
	}
}
