package com.avast.android.generic.util;

import android.content.Context;

import com.avast.shared.push.api.PushClient;

public class NetworkUtils {

	/** C2DM sender of the push messages */
	public static final String C2DM_SENDER = "push@example.com";

	/**
	 * Sends the C2DM REGISTER request; the answer comes as a REGISTRATION broadcast.
	 */
	public static void registerForC2DM(Context context) throws UtilException {
		if (!PushClient.register(context, C2DM_SENDER)) {
			throw new UtilException("C2DM service not available");
		}
	}
}
