package com.avast.android.generic.licensing.service;

/**
 * Served by the application under this interface's key.
 */
public interface LicenseService {

	boolean isLicensed();
}
