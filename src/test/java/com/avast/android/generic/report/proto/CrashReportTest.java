/*
 * Checks the crash-report path from end to end. An exception that escapes a worker thread must
 * reach the local stream-back server as a BAD_NEWS event whose payload parses as a ReportList. The
 * servers start once for the class, and their addresses are passed to the reporting code through
 * system properties.
 */
package com.avast.android.generic.report.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.avast.android.generic.messaging.EventType;
import com.avast.license.proto.ProductType;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import servers.ReportServer;
import servers.StreamBackServer;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

	@BeforeClass
	public static void startServers() throws Exception {
		// The report endpoint gets the "/eh.srv" path appended, while the stream-back address is
		// used as returned.
		System.setProperty("url.reports", ReportServer.start() + "/eh.srv");
		System.setProperty("url.streamback", StreamBackServer.start());
	}

	@Test
	public void uncaughtExceptionSendsReportListOverStreamBack() throws Exception {
		StreamBackServer.received.clear();
		Thread worker = new Thread(new Runnable() {
			@Override
			public void run() {
				// A cause chain of two gives two exception entries, which the report keeps outer
				// first and inner second.
				throw new IllegalStateException("outer", new IOException("inner"));
			}
		});
		worker.start();
		worker.join();
		// poll gives null after ten seconds, so a report that never arrives fails on the next line
		// with NullPointerException.
		StreamBackServer.Message message = StreamBackServer.received.poll(10, TimeUnit.SECONDS);
		assertEquals(EventType.BAD_NEWS.getCode(), message.event);

		Report report = ReportList.newBuilder().mergeFrom(message.payload).build().reports_.get(0);
		assertEquals(ReportType.UNCAUGHT_EXCEPTION, report.getType());
		assertEquals(2, report.exceptions_.size());
		assertEquals("outer", report.exceptions_.get(0).getMessage().toStringUtf8());
		assertEquals("inner", report.exceptions_.get(1).getMessage().toStringUtf8());
		assertFalse(report.exceptions_.get(1).getStackTrace().isEmpty());
		assertEquals(ProductType.AAT, report.getDeviceInfo().getProduct());
		assertEquals("com.avast.android.antitheft_setup", report.getDeviceInfo().getPackageName().toStringUtf8());
	}
}
