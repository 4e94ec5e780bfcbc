package com.avast.android.generic.app.about;

import android.content.Context;
import android.net.SSLCertificateSocketFactory;
import android.net.SSLSessionCache;

import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;

/**
 * Registers the https scheme with a session caching socket factory. Kept in a separate class so that the API level 8
 * classes it uses are only loaded on systems that have them.
 *
 */
class SslSchemeHelper {
	
	 static void registerHttpsScheme(Context context, SchemeRegistry schemeRegistry) {
		 // With a null context no session cache is passed, so TLS sessions are not reused.
		 SSLSessionCache sslSessionCache = context == null ? null : new SSLSessionCache(context);
		 // Handshake timeout is 30 * 1000 = 30,000 ms, i.e. 30 seconds, on port 443.
		 schemeRegistry.register(new Scheme("https", SSLCertificateSocketFactory.getHttpSocketFactory(30 * 1000, sslSessionCache), 443));
	 }
}
