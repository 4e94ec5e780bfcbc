/*
 * Implements LicenseService by asking the Application it was built with, keeping no licence state
 * of its own.
 */
package com.avast.android.generic.licensing.service;

import com.avast.android.generic.Application;

/**
 * Answers from the application's own licence check.
 */
public class LicenseServiceImpl implements LicenseService {

	private final Application application;

	public LicenseServiceImpl(Application application) {
		this.application = application;
	}

	@Override
	public boolean isLicensed() {
		return application.isLicensed();
	}
}
