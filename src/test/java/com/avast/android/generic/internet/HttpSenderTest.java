/*
 * Runs a local HttpServer and queues three HttpDescriptors on an HttpSender aimed at it. For each
 * request, the server records the letter (A, B, C by list index) of the descriptor currently
 * flagged sending. It answers 500 to the first request for B and 200 to every other request. The
 * test polls until four requests have arrived and no descriptor is pending. It then expects the
 * order B, C, A, B and exactly one retry for B.
 */
package com.avast.android.generic.internet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HttpSenderTest {

	final List<HttpDescriptor> descriptors = new ArrayList<HttpDescriptor>();
	final List<String> received = new ArrayList<String>();

	@Test
	public void queueSendsInTimestampOrderAndRetriesAFailedMessage() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String name = "?";
				for (int i = 0; i < descriptors.size(); i++) {
					if (descriptors.get(i).sending) {
						// Takes the last descriptor flagged sending. If none is flagged, "?" is
						// recorded.
						name = String.valueOf((char) ('A' + i));
					}
				}
				synchronized (received) {
					received.add(name);
				}
				// the first try of B fails
				exchange.sendResponseHeaders("B".equals(name) && !received.subList(0, received.size() - 1).contains("B")
						? 500 : 200, -1);
				exchange.close();
			}
		});
		server.start();
		// Binding to port 0 picks a free port, and getAddress().getPort() reads back the port
		// actually chosen.
		HttpSender sender = new HttpSender("test", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
		long now = new Date().getTime();
		// B (index 1) is due now, C at +150 ms and A at +300 ms. So the expected order is B, C, A,
		// followed by B's retry.
		long[] due = { now + 300, now, now + 150 };
		for (long timestamp : due) {
			HttpDescriptor desc = new HttpDescriptor(sender);
			desc.timestamp = timestamp;
			descriptors.add(desc);
		}
		for (HttpDescriptor desc : descriptors) {
			sender.enqueue(desc);
		}
		// until the fourth request is answered and handled
		boolean waiting = true;
		// Gives up after about 3 seconds. The loop keeps waiting while fewer than four requests
		// have arrived or any descriptor is still pending.
		for (int i = 0; i < 300 && waiting; i++) {
			Thread.sleep(10);
			waiting = received.size() < 4;
			for (HttpDescriptor desc : descriptors) {
				waiting |= desc.pending;
			}
		}
		server.stop(0);
		assertEquals("[B, C, A, B]", received.toString());
		assertEquals(1, descriptors.get(1).retries);
		for (HttpDescriptor desc : descriptors) {
			assertFalse(desc.pending);
		}
	}
}
