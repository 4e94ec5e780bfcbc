/*
 * Each public call sends its form fields through post, which closes any previous connection, posts
 * the request and loads the answer as Properties. connect, checkStatus and disconnect then read
 * result fields or an error code from it. Calls on one instance must not overlap, because they
 * share the single connection field. Call close when done.
 */
package com.avast.android.generic.internet.account;

import android.content.Context;
import android.os.Bundle;

import com.avast.android.generic.internet.account.backend.BackendErrorCode;
import com.avast.android.generic.internet.errors.AuthFailedException;
import com.avast.android.generic.internet.errors.HttpError;
import com.avast.shared.push.api.ConnectionStatus;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Properties;

/**
 * Client of the account server. Each call is an HTTP POST of form fields to base URL + operation;
 * the answer is a properties text that holds either the result's fields or "error" with a code.
 */
public class AvastAccountConnector {

	public static final String ACCOUNT_URL = "https://account.example/";

	private final URL base;

	/**
	 * The connection of the latest post, kept open until the next post or close.
	 */
	private HttpURLConnection connection;

	/**
	 * @param params "my_avast_pairing_server_address" replaces the server address when set
	 */
	public AvastAccountConnector(Context context, Bundle params) throws InstantiationException {
		// A bundle value takes precedence, then the url.account system property, then ACCOUNT_URL.
		String address = params.getString("my_avast_pairing_server_address");
		if (address == null) {
			address = System.getProperty("url.account", ACCOUNT_URL);
		}
		try {
			// The trailing slash makes new URL(base, operation) append the operation: with a base
			// path /api, "connect" would otherwise resolve to /connect instead of /api/connect.
			base = new URL(address.endsWith("/") ? address : address + "/");
		} catch (MalformedURLException e) {
			throw new InstantiationException("Invalid account server address: " + address);
		}
	}

	/**
	 * Connects the device (push registration id token) to the account; the three flags are not
	 * used by the server.
	 */
	public ConnectResult connect(AuthType type, String email, String password, String name, boolean flag1, boolean flag2, boolean flag3, String token,
			String locale, long deviceId) throws IOException, AccountExistsException, BackendException {
		// post drops null values, so optional fields such as name may be null.
		final Properties answer = post("connect", "type", type.name(), "email", email, "password", password, "name", name, "token", token, "locale", locale,
				"deviceId", Long.toString(deviceId));
		final String error = answer.getProperty("error");
		if (error != null) {
			// Order of checks: three specific codes, then any BackendErrorCode name, then a
			// generic HttpError typed by ErrorType.forCode.
			if ("ACCOUNT_EXISTS".equals(error)) {
				// Without an email, the name goes into the message.
				throw new AccountExistsException(email != null ? email : name);
			} else if ("AUID_CREATION_FAILED".equals(error)) {
				throw new AuidCreationException(error);
			} else if (ErrorType.INVALID_CREDENTIALS.name().equals(error)) {
				throw new AuthFailedException(email, error);
			}
			for (BackendErrorCode code : BackendErrorCode.values()) {
				if (code.name().equals(error)) {
					throw new BackendException(code);
				}
			}
			throw new HttpError("Account server error " + error, error);
		}
		// Fields absent from the answer stay null.
		final ConnectResult result = new ConnectResult();
		result.email = answer.getProperty("email");
		result.encodedMail = answer.getProperty("encodedMail");
		result.firstName = answer.getProperty("firstName");
		result.lastName = answer.getProperty("lastName");
		result.avatarUrl = answer.getProperty("avatarUrl");
		result.locale = answer.getProperty("locale");
		return result;
	}

	/**
	 * Asks the server whether the device can be reached by push; on NONE the server sends a push.
	 */
	public ConnectionStatus checkStatus(String auid, String registrationId) throws IOException {
		// A missing status gives valueOf(null), which throws, so it ends as INVALID_RESPONSE just
		// like an unknown name.
		final String status = post("status", "auid", auid, "token", registrationId).getProperty("status");
		try {
			return ConnectionStatus.valueOf(status);
		} catch (RuntimeException e) {
			return ConnectionStatus.INVALID_RESPONSE;
		}
	}

	/**
	 * Removes the device from the account.
	 */
	public void disconnect(String auid, String registrationId) throws IOException {
		// Any error code fails the call; no error field means success.
		final String error = post("disconnect", "auid", auid, "token", registrationId).getProperty("error");
		if (error != null) {
			throw new HttpError("Account server error " + error, error);
		}
	}

	public void close() {
		if (connection != null) {
			connection.disconnect();
			connection = null;
		}
	}

	/**
	 * fields alternate name and value; values are URL-encoded as UTF-8 and joined with '&', e.g.
	 * ("auid","a b","token",null) gives auid=a+b.
	 */
	private Properties post(String operation, String... fields) throws IOException {
		final StringBuilder body = new StringBuilder();
		for (int i = 0; i < fields.length; i += 2) {
			if (fields[i + 1] != null) {
				body.append(body.length() > 0 ? "&" : "").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
			}
		}
		close();
		connection = (HttpURLConnection) new URL(base, operation).openConnection();
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		final OutputStream out = connection.getOutputStream();
		out.write(body.toString().getBytes("UTF-8"));
		out.close();
		// Answers other than 200 throw before the body is read; the connection then stays open
		// until close or the next post.
		if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
			throw new IOException("Account server answered HTTP " + connection.getResponseCode());
		}
		final InputStream in = connection.getInputStream();
		try {
			final Properties answer = new Properties();
			// Properties.load reads the bytes as ISO 8859-1, one key=value per line, with
			// backslash escapes.
			answer.load(in);
			return answer;
		} finally {
			in.close();
		}
	}
}
