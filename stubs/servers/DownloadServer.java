package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Replacement for the installer download server (antitheft_setup_components InstallerDownloadTask
 * downloads from it): GET /installer?imei=..&name=.. answers an installer package (a zip holding
 * the device's IMEI and account name) typed application/vnd.android.package-archive; a request
 * without IMEI or name gets a one-line text/plain error, another method 405, another path 404.
 * Point the app at it with the system property url.download = start() + "/installer".
 */
public class DownloadServer {

	public static String start() throws IOException {
		final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/installer", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				if (!"GET".equals(exchange.getRequestMethod())) {
					exchange.sendResponseHeaders(405, -1);
					exchange.close();
					return;
				}
				final Map<String, String> query = new HashMap<String, String>();
				final String raw = exchange.getRequestURI().getRawQuery();
				for (String pair : raw == null ? new String[0] : raw.split("&")) {
					final int eq = pair.indexOf('=');
					if (eq > 0) {
						query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
					}
				}
				final String imei = query.get("imei");
				final String name = query.get("name");
				final ByteArrayOutputStream body = new ByteArrayOutputStream();
				if (imei == null || imei.length() == 0 || name == null || name.trim().length() == 0) {
					exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
					body.write(((imei == null || imei.length() == 0) ? "No IMEI in the request" : "No account name in the request").getBytes("UTF-8"));
				} else {
					exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
					final ZipOutputStream zip = new ZipOutputStream(body);
					zip.putNextEntry(new ZipEntry("assets/account.properties"));
					zip.write(("imei=" + imei + "\nname=" + name + "\n").getBytes("UTF-8"));
					zip.close();
				}
				exchange.sendResponseHeaders(200, body.size());
				final OutputStream out = exchange.getResponseBody();
				body.writeTo(out);
				out.close();
			}
		});
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}
}
