/*
 * Closes streams and HTTP connections without throwing, and does nothing for null.
 */
package com.avast.android.generic.util;

import java.io.Closeable;
import java.net.HttpURLConnection;

public class IoUtils {

	public static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				// Any exception from close is swallowed, so this can run in finally blocks.
				c.close();
			} catch (Exception e) {
				// ignore
			}
		}
	}

	public static void closeQuietly(HttpURLConnection connection) {
		if (connection != null) {
			connection.disconnect();
		}
	}
}
