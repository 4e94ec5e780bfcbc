package com.avast.android.generic.messaging;

import android.content.Context;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the streamback client library's transport factory: opens the HTTP connections that
 * StreamBackSender posts its messages over.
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
