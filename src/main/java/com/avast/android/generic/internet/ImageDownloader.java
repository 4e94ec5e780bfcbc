/*
 * Every request goes through send, which GETs or POSTs and returns the status code with the whole
 * body. ok turns any code other than 200 into HttpCodeException, so the typed methods either parse
 * a protobuf message from a 200 body or throw. Licence calls post a serialized request to a URL
 * built by licensing. requestLicense instead returns the raw response, and checkStatus delegates
 * to AvastAccountConnector.
 */
package com.avast.android.generic.internet;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.avast.android.generic.EditionProvider;
import com.avast.android.generic.internet.account.AvastAccountConnector;
import com.avast.android.generic.internet.exceptions.HttpCodeException;
import com.avast.cloud.licensing.proto.WebPurchaseRequest;
import com.avast.protocol.licensing.messages.LicenseRequest;
import com.avast.protocol.licensing.messages.PurchaseConfirmationRequest;
import com.avast.server.api.messages.ManageSubscriptionResponse;
import com.avast.server.api.messages.RedirectRequest;
import com.avast.server.api.messages.RedirectResponse;
import com.avast.server.offers.proto.ServerConfig;
import com.avast.shared.push.api.ConnectionStatus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

/**
 * Client of the offers server (system property url.offers) and of the licence server (url.licensing),
 * and downloader of offer images.
 */
public class ImageDownloader {
	/**
	 * Content type of the serialized protobuf request bodies.
	 */
	static final String PROTOBUF = "application/octet-stream";

	/**
	 * Offline when there is no ConnectivityManager or no active network.
	 */
	public static boolean isOnline(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * The offers of the edition; a promo code may change them or be refused (ServerConfig's voucher error).
	 */
	public static ServerConfig getServerConfig(Context context, EditionProvider settings, String promoCode) throws Exception {
		// The edition enum's name and the default locale's language code become query parameters,
		// e.g. language=en.
		Uri.Builder uri = Uri.parse(System.getProperty("url.offers")).buildUpon()
				.appendQueryParameter("edition", settings.getEdition().name())
				.appendQueryParameter("language", Locale.getDefault().getLanguage());
		// Null and empty promo codes both leave the parameter out.
		if (!TextUtils.isEmpty(promoCode)) {
			uri.appendQueryParameter("promoCode", promoCode);
		}
		// A GET, since no payload is given; an answer other than 200 throws before parsing.
		return ServerConfig.parseFrom(ok(send(uri.build().toString(), null)));
	}

	public static Bitmap downloadBitmap(Context context, String url) throws Exception {
		byte[] data = ok(send(url, null));
		Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
		// decodeByteArray returns null for bytes it cannot decode, which becomes an IOException
		// naming the URL.
		if (bitmap == null) {
			throw new IOException("Not an image: " + url);
		}
		return bitmap;
	}

	public static ManageSubscriptionResponse requestManageSubscription(Context context, EditionProvider settings,
			PurchaseConfirmationRequest request) throws Exception {
		return ManageSubscriptionResponse.parseFrom(ok(send(licensing("manage"), new HttpPayload(request.toByteArray(), PROTOBUF))));
	}

	public static RedirectResponse fetchRedirect(Context context, EditionProvider settings, WebPurchaseRequest payment)
			throws Exception {
		RedirectRequest request = RedirectRequest.newBuilder().setPaymentId(payment).build();
		return RedirectResponse.parseFrom(ok(send(licensing("redirect"), new HttpPayload(request.toByteArray(), PROTOBUF))));
	}

	/**
	 * Asks the licence server for the licences of a request; its answer comes back as it is.
	 */
	public static HttpResponse2 requestLicense(Context context, EditionProvider settings, LicenseRequest request)
			throws IOException {
		// Not passed through ok, so an answer other than 200 is returned rather than thrown.
		return send(licensing("license"), new HttpPayload(request.toByteArray(), PROTOBUF));
	}

	public static ConnectionStatus checkStatus(Context context, EditionProvider settings, String auid, String regId)
			throws Exception {
		AvastAccountConnector c = new AvastAccountConnector(context, new Bundle());
		try {
			return c.checkStatus(auid, regId);
		} finally {
			// Closing in finally disconnects the connector's connection even when checkStatus
			// throws.
			c.close();
		}
	}

	/**
	 * Joins with a single slash, so a property ending in '/' yields '//' before the path.
	 */
	static String licensing(String path) {
		return System.getProperty("url.licensing") + "/" + path;
	}

	/**
	 * Returns the body only for 200; other codes, including other 2xx codes such as 204, throw.
	 */
	static byte[] ok(HttpResponse2 response) throws HttpCodeException {
		if (response.code != HttpURLConnection.HTTP_OK) {
			throw new HttpCodeException(response.code);
		}
		return response.body;
	}

	/**
	 * GET without a payload, POST with one.
	 */
	static HttpResponse2 send(String url, HttpPayload payload) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			// 15 s to connect and 30 s per read; a timeout surfaces as an IOException from the
			// calls below.
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(30000);
			// setDoOutput makes HttpURLConnection send a POST; without a payload the request stays
			// a GET.
			if (payload != null) {
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", payload.contentType);
				OutputStream out = connection.getOutputStream();
				out.write(payload.data);
				out.close();
			}
			int code = connection.getResponseCode();
			// For codes of 400 and above the body comes from the error stream, which can be null,
			// hence the check below.
			InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			if (in != null) {
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) > 0;) {
					body.write(buffer, 0, n);
				}
				in.close();
			}
			return new HttpResponse2(code, body.toByteArray());
		} finally {
			// Runs even when writing or reading throws, so the connection is released on every
			// path.
			connection.disconnect();
		}
	}
}
