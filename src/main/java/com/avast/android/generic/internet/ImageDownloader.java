package com.avast.android.generic.internet;

import android.content.Context;
import android.os.Bundle;

import com.avast.android.generic.EditionProvider;
import com.avast.android.generic.internet.account.AvastAccountConnector;
import com.avast.shared.push.api.ConnectionStatus;

/**
 * Calls of the app's servers.
 */
public class ImageDownloader {

	/**
	 * Asks the account server whether the device can be reached by push.
	 */
	public static ConnectionStatus checkStatus(Context context, EditionProvider settings, String auid, String regId) throws Exception {
		AvastAccountConnector connector = new AvastAccountConnector(context, new Bundle());
		try {
			return connector.checkStatus(auid, regId);
		} finally {
			connector.close();
		}
	}
}
