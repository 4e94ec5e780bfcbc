package error.report;

import android.a.a.a_2;
import android.content.Context;

/**
 * One HTTP client for the error reports, named after the application that sends them.
 */
public class HttpSession {

	private final Context context;
	private a_2 client;

	public HttpSession(Context context) {
		this.context = context;
	}

	public HttpSession create() {
		getClient();
		return this;
	}

	public synchronized a_2 getClient() {
		if (client == null) {
			client = a_2.a(context.getPackageName());
		}
		return client;
	}

	public synchronized void close() {
		if (client != null) {
			client.a();
			client = null;
		}
	}
}
