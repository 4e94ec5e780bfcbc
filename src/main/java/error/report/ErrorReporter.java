package error.report;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.Log;

import org.json.JSONObject;

/**
 * Posts a JSON description of an error, or of an uncaught exception, to the report server.
 */
public class ErrorReporter implements Thread.UncaughtExceptionHandler {

	private static ErrorReporter instance;

	Context context;
	String url;
	String userAgent;
	private HttpSession session;
	private Thread.UncaughtExceptionHandler previousHandler;

	public static synchronized ErrorReporter getInstance() {
		if (instance == null) {
			instance = new ErrorReporter();
		}
		return instance;
	}

	public ErrorReporter setSession(HttpSession session) {
		this.session = session;
		return this;
	}

	/**
	 * The system property url.reports points the reports at another server.
	 */
	public ErrorReporter setUrl(String url) {
		this.url = System.getProperty("url.reports", url);
		return this;
	}

	public void start(Context context) {
		this.context = context.getApplicationContext();
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			userAgent = context.getPackageName() + "/" + info.versionName;
		} catch (Exception e) {
			userAgent = context.getPackageName();
		}
		// a second start must not make this handler its own previous one
		if (Thread.getDefaultUncaughtExceptionHandler() != this) {
			previousHandler = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	/**
	 * Sends in the background; does nothing before start.
	 */
	public Thread report(String message, Throwable t) {
		if (context == null || url == null) {
			return null;
		}
		Thread sender = new Thread(new ErrorPostTask(this, toJson(message, t)));
		sender.start();
		return sender;
	}

	String toJson(String message, Throwable t) {
		try {
			JSONObject json = new JSONObject();
			json.put("package", context.getPackageName());
			json.put("userAgent", userAgent);
			json.put("sdk", Build.VERSION.SDK_INT);
			json.put("model", Build.MODEL);
			json.put("message", message);
			if (t != null) {
				json.put("exception", t.toString());
				json.put("stackTrace", Log.getStackTraceString(t));
			}
			return json.toString();
		} catch (Exception e) {
			return "{}";
		}
	}

	/**
	 * The report is posted (waiting at most 10 s) before the previous handler ends the process.
	 */
	@Override
	public void uncaughtException(Thread thread, Throwable t) {
		try {
			Thread sender = report("Uncaught exception in thread " + thread.getName(), t);
			// the crash report goes over streamback at the same time
			Thread crashReport = new CrashReportThread(this, t);
			crashReport.start();
			if (sender != null) {
				sender.join(10000);
			}
			crashReport.join(10000);
		} catch (Throwable e) {
			// the original exception goes on
		}
		if (previousHandler != null) {
			previousHandler.uncaughtException(thread, t);
		}
	}
}
