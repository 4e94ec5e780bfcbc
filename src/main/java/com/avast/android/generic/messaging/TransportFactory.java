package com.avast.android.generic.messaging;

import android.content.Context;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens the HTTP connections that the streamback messages of StreamBackWrapper are posted over,
 * with the given timeouts.
 */
public class TransportFactory {

	public static TransportFactory create(Context context) {
		return new TransportFactory();
	}

	public HttpURLConnection open(String url, int connectTimeout, int readTimeout) throws IOException {
		final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(connectTimeout);
		connection.setReadTimeout(readTimeout);
		return connection;
	}
}
