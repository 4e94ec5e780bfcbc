package servers;

import com.avast.android.generic.proto.FeedbackRequest;
import com.google.protobuf.InvalidProtocolBufferException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Replacement for the feedback server (stands in for https://feedback.example/feedback, which can't be had): it
 * takes a POSTed FeedbackRequest, parses it, keeps it in {@link #received} and answers "OK" with status 200 when
 * it is well-formed (a 16-byte GUID and a description), an error status otherwise.
 */
public class FeedbackServer {

	public static final List<FeedbackRequest> received = new CopyOnWriteArrayList<FeedbackRequest>();

	/** Starts the server on 127.0.0.1 and an ephemeral port; returns the URL to post to. */
	public static String start() throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/feedback", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				int status;
				String answer;
				if (!"POST".equals(exchange.getRequestMethod())) {
					status = 405;
					answer = "POST only";
				} else {
					try {
						FeedbackRequest request = FeedbackRequest.parseFrom(readAll(exchange.getRequestBody()));
						if (request.getGuid().size() != 16) {
							throw new InvalidProtocolBufferException("GUID must be 16 bytes");
						}
						received.add(request);
						status = 200;
						answer = "OK";
					} catch (InvalidProtocolBufferException e) {
						status = 400;
						answer = "Bad request: " + e.getMessage();
					}
				}
				byte[] body = answer.getBytes("UTF-8");
				exchange.sendResponseHeaders(status, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/feedback";
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int read;
		while ((read = in.read(buffer)) != -1) {
			bytes.write(buffer, 0, read);
		}
		return bytes.toByteArray();
	}
}
