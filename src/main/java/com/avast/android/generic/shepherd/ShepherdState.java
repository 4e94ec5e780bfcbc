package com.avast.android.generic.shepherd;

import android.content.Context;
import android.os.Bundle;

import com.avast.android.generic.EditionProvider;
import com.avast.android.generic.ServiceLocator;
import com.avast.license.proto.InstallationInfo;

public class ShepherdState {

    private static ShepherdProduct product = null;
    /**
     * getExtras returns this same static bundle, so all callers share and change one instance.
     */
    private static Bundle extras = new Bundle();

	private static boolean initialized = false;

	/**
	 * Called where the app starts, before any config request or crash report.
	 */
	public synchronized static void init(ShepherdProduct product) {
		ShepherdState.product = product;
		initialized = true;
	}

	protected static ShepherdProduct getProduct() {
		return product;
	}

	protected static Bundle getExtras() {
		return extras;
	}

	/**
	 * Builds a new InstallationInfo on every call. Throws RuntimeException while initialized is false.
	 */
	public synchronized static InstallationInfo getDeviceInfo(Context context) {
		if (!initialized) throw new RuntimeException("You have to call init first");

        return DeviceInfoFactory.create(context, ServiceLocator.getService(context, EditionProvider.class));
    }
}
