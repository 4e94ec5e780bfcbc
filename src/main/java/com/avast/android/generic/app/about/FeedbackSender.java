/*
 * Builds a protocol-buffer feedback request from the user's input, the device GUID and optional
 * diagnostics, then POSTs it to the feedback endpoint. sendFeedback calls createClient first,
 * which opens a fresh HTTP client and registers an https scheme. Its finally block always calls
 * releaseClient, so the client field holds a live client only during one send. The send counts as
 * a success only when the server answers HTTP 200 with the body "OK". Build and transport failures
 * reach the caller as FeedbackException.
 */
package com.avast.android.generic.app.about;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.avast.android.generic.ServiceLocator;
import com.avast.android.generic.Settings;
import com.avast.android.generic.proto.FeedbackCategory;
import com.avast.android.generic.proto.FeedbackRequest;
import com.avast.android.generic.proto.FeedbackRequestBuilder;
import com.avast.android.generic.proto.ProductInfo;
import com.avast.android.generic.util.GuidUtils;
import com.avast.android.generic.util.LogUtils;
import com.google.protobuf.ByteString;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.util.EntityUtils;

/**
 * Sending Protocol buffers feedback to the server.
 * 
 */
@TargetApi(Build.VERSION_CODES.FROYO)
public class FeedbackSender {

	private String guid;

	private android.net.http.AndroidHttpClient client;

	private Context context;

	public FeedbackSender(Context context) {
		// Only the application context is kept, and it is later handed to the SSL session cache.
		this.context = context.getApplicationContext();
		// The GUID is read once here, so a later change in the settings is not seen by this
		// sender.
		this.guid = ServiceLocator.getService(context, Settings.class).getGuid();
	}

	/**
	 * Send the feedback to the feedback service.
	 * 
	 * @return true if the feedback was successfully sent.
	 * @throws FeedbackException if building or sending the request fails.
	 */
	public boolean sendFeedback(String email, String name, String message, FeedbackCategory category,
			ProductInfo productInfo, byte[] logcat, byte[] systemDump) throws FeedbackException {

		// Must run before execute below; each call replaces the client field with a new instance.
		createClient(context);

		HttpEntity entity = null;
		try {
			FeedbackRequestBuilder builder = FeedbackRequest.newBuilder();

			builder.setGuid(ByteString.copyFrom(GuidUtils.toBytes(guid)));

			if (!TextUtils.isEmpty(email)) {
				builder.setEmail(email);
			}
			if (!TextUtils.isEmpty(name)) {
				builder.setName(name);
			}
			// Null or empty text becomes "no description", so the request always carries a
			// description.
			if (TextUtils.isEmpty(message)) {
				message = "no description";
			}
			builder.setDescription(message);
			builder.setCategory(category);
			if (productInfo != null) {
				builder.setProductInfo(productInfo);
			}
			if (logcat != null) {
				builder.setLogcat(ByteString.copyFrom(logcat));
			}
			if (systemDump != null) {
				builder.setSystemDump(ByteString.copyFrom(systemDump));
			}

			// The system property url.feedback, when set, overrides the built-in endpoint.
			HttpPost request = new HttpPost(System.getProperty("url.feedback", "https://feedback.example/feedback"));

			LogUtils.debug("FeedbackSender", "Sending feedback with GUID: " + guid);

            // setup request parameters
            byte[] parameters = builder.build().toByteArray();
            // send request to server
            request.setEntity(new ByteArrayEntity(parameters));

            HttpResponse response = client.execute(request);

            // process response from server
			if (response != null && response.getStatusLine() != null
					&& response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {

				entity = response.getEntity();
				String responseText = EntityUtils.toString(entity);
				// A 200 reply with any body other than exactly "OK" is logged, and the method
				// returns false.
				if ("OK".equals(responseText)) {
					return true;
				} else {
					LogUtils.warn("FeedbackSender", "Response: " + responseText);
				}
			} else {
				LogUtils.warn("FeedbackSender", "Response code: " + response.getStatusLine().getStatusCode());
			}
		} catch (ClientProtocolException e) {
			throw new FeedbackException(e);

		} catch (IOException e) {
			throw new FeedbackException(e);

		} catch (Exception e) {
			// Runtime exceptions are wrapped too, so callers only have to handle
			// FeedbackException.
			throw new FeedbackException(e);
		} finally {
			// entity is set only on the 200 path; consuming it releases the response content
			// before the client is closed.
			if (entity != null) {
				try {
					entity.consumeContent();
				} catch (IOException e) {
					/* ignore */
				}
			}
			releaseClient();
		}
		return false;
	}

	/**
	 * Closes the client if there is one and clears the field, so it also works in finally when
	 * createClient failed early.
	 */
	private void releaseClient() {
		if (client != null) {
			client.close();
		}
		client = null;
	}

	@SuppressWarnings("deprecation")
	private void createClient(Context context) {
		final String user_agent = "ExampleApp";

		client = android.net.http.AndroidHttpClient.newInstance(user_agent);

		final SchemeRegistry schemeRegistry = client.getConnectionManager().getSchemeRegistry();

        // Below API level 8 the library's default SSL factory is registered. Otherwise
        // SslSchemeHelper registers a session-caching factory with a 30-second timeout, which
        // keeps its API 8 classes out of older runtimes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
        	// older platforms use the default SSL socket factory
        	schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
        }
        else {
        	SslSchemeHelper.registerHttpsScheme(context, schemeRegistry);
        }
	}
}
