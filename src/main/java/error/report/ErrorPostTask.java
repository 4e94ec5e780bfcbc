/*
 * Posts a JSON string to the reporter's URL with an optional user agent, then logs the response
 * status. Any failure is caught and logged, not rethrown, and the HTTP session is closed
 * afterwards.
 */
package error.report;

import android.net.http.AndroidHttpClient;

import com.avast.android.generic.util.AppLog;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;

class ErrorPostTask implements Runnable {

	private final ErrorReporter reporter;
	private final String payload;

	ErrorPostTask(final ErrorReporter reporter, final String payload) {
		this.reporter = reporter;
		this.payload = payload;
	}

	@Override
	public void run() {
		HttpSession session = null;

		try {
			session = new HttpSession(reporter.context);

			final AndroidHttpClient client = session.getClient();
			
			//we set user agent
	    	if (reporter.userAgent != null)
	    	{
		        client.getParams().setParameter("http.useragent", reporter.userAgent);
	    	}

			final HttpPost post = new HttpPost(reporter.url);
			// The payload is encoded as UTF-8 to match the JSON content-type headers set next.
			post.setEntity(new StringEntity(payload, "UTF-8"));
			post.setHeader("Accept", "application/json");
			post.setHeader("Content-type", "application/json");

			AppLog.log("AppGeneric", "ErrorHandler posting data... " + payload);
			final HttpResponse response = client.execute(post);
			AppLog.log("AppGeneric", "ErrorHandler post status code: " + response.getStatusLine().getStatusCode());
		} catch (Throwable e) {
			AppLog.log("AppGeneric", "ErrorHandler error", e);
		} finally {
			// The session stays null if its constructor threw, so close is only called on one that
			// was created.
			if (session != null) {
				session.close();
			}
		}
	}

}
