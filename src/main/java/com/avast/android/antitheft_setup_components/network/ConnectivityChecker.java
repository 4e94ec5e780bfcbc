/*
 * Builds the installer URL from the device IMEI and the account name and opens an HTTP connection
 * to it. The connection is returned only for a 200 response. I/O failures become NetworkException
 * and other status codes become HttpCodeException. A separate check reports whether the active
 * network is connected.
 */
package com.avast.android.antitheft_setup_components.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.avast.android.generic.device.info.DeviceInfo;
import com.avast.android.generic.internet.exception.NetworkException;
import com.avast.android.generic.internet.exceptions.HttpCodeException;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * The installer download server: its URL for this device and the connection to it.
 */
public class ConnectivityChecker {

	/**
	 * Default base URL; the system property url.download replaces it in buildUrl.
	 */
	static final String DOWNLOAD_URL = "http://download.example/installer";

	/**
	 * The installer's URL for this device and account (url.download points it elsewhere); the
	 * download passes test = false, which changes nothing here.
	 */
	public static String buildUrl(Context context, String accountName, boolean test) throws Exception {
		String imei = DeviceInfo.getImei(context);
		// A null IMEI or account name is sent as an empty value, and both are URL-encoded as
		// UTF-8, so a name "My Phone" is sent as My+Phone.
		return System.getProperty("url.download", DOWNLOAD_URL) + "?imei=" + URLEncoder.encode(imei == null ? "" : imei, "UTF-8")
				+ "&name=" + URLEncoder.encode(accountName == null ? "" : accountName, "UTF-8");
	}

	public static HttpURLConnection openConnection(Context context, String url) throws NetworkException, HttpCodeException {
		HttpURLConnection connection;
		int code;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(30000);
			// getResponseCode performs the request, so connect and read failures, bounded by the
			// 15 s and 30 s timeouts, surface here as IOException.
			code = connection.getResponseCode();
		} catch (IOException e) {
			throw new NetworkException(e.getMessage(), e);
		}
		if (code != HttpURLConnection.HTTP_OK) {
			// Released before throwing, so a caller only holds a connection when one is returned.
			connection.disconnect();
			throw new HttpCodeException(code);
		}
		return connection;
	}

	public static boolean isConnected(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// No active network gives null, which counts as not connected.
		return info != null && info.isConnected();
	}
}
