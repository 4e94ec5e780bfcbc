package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Replacement for the error report server (error.report.ErrorReporter posts to it): accepts a JSON
 * error report by POST, keeps it in received and answers 200; anything else gets 400 or 405.
 * Point the app at it with the system property url.reports = start() + "/eh.srv".
 */
public class ReportServer {

	public static final BlockingQueue<JSONObject> received = new LinkedBlockingQueue<JSONObject>();

	public static String start() throws IOException {
		final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				int status = 405;
				if ("POST".equals(exchange.getRequestMethod())) {
					final String type = exchange.getRequestHeaders().getFirst("Content-type");
					try {
						if (type == null || !type.startsWith("application/json")) {
							throw new JSONException("not JSON: " + type);
						}
						// JSON text is UTF-8
						received.add(new JSONObject(new String(readAll(exchange.getRequestBody()), "UTF-8")));
						status = 200;
					} catch (JSONException e) {
						status = 400;
					}
				}
				exchange.sendResponseHeaders(status, -1);
				exchange.close();
			}
		});
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	static byte[] readAll(InputStream in) throws IOException {
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		final byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}
}
