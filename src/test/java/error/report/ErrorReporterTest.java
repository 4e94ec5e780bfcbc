/*
 * Starts local report and streamback servers once and points the app at them through system
 * properties. It then checks that an uncaught exception on another thread and an explicit report
 * each reach the report server as JSON carrying message, stack trace or exception, and package.
 */
package error.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import servers.ReportServer;
import servers.StreamBackServer;

@RunWith(RobolectricTestRunner.class)
public class ErrorReporterTest {

	@BeforeClass
	public static void startServers() throws Exception {
		// Must be set before the reporter sends anything; the report URL is the address that start
		// returns with /eh.srv appended.
		System.setProperty("url.reports", ReportServer.start() + "/eh.srv");
		System.setProperty("url.streamback", StreamBackServer.start());
	}

	@Test
	public void uncaughtExceptionAndReportPostJsonToReportServer() throws Exception {
		// The queue is static and shared, so it is emptied first; poll gives null after 10
		// seconds, and getString then fails with a NullPointerException rather than an assertion
		// message.
		ReportServer.received.clear();
		Thread worker = new Thread(new Runnable() {
			@Override
			public void run() {
				throw new IllegalStateException("worker failed");
			}
		}, "worker");
		worker.start();
		worker.join();
		JSONObject json = ReportServer.received.poll(10, TimeUnit.SECONDS);
		assertEquals("Uncaught exception in thread worker", json.getString("message"));
		assertTrue(json.getString("stackTrace").contains("worker failed"));
		assertEquals("com.avast.android.antitheft_setup", json.getString("package"));

		ErrorReporter.getInstance().report("purchase not stored", new RuntimeException("disk full"));
		json = ReportServer.received.poll(10, TimeUnit.SECONDS);
		assertEquals("purchase not stored", json.getString("message"));
		assertEquals("java.lang.RuntimeException: disk full", json.getString("exception"));
	}
}
