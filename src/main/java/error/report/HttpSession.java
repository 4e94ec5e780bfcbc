package error.report;

import android.content.Context;
import android.net.http.AndroidHttpClient;

/**
 * One HTTP client for the error reports, named after the application that sends them.
 */
public class HttpSession {

	private final Context context;
	private AndroidHttpClient client;

	public HttpSession(Context context) {
		this.context = context;
	}

	public HttpSession create() {
		getClient();
		return this;
	}

	public synchronized AndroidHttpClient getClient() {
		if (client == null) {
			client = AndroidHttpClient.newInstance(context.getPackageName());
		}
		return client;
	}

	public synchronized void close() {
		if (client != null) {
			client.close();
			client = null;
		}
	}
}
