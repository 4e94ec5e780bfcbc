package servers;

import com.avast.android.generic.messaging.EventType;
import com.avast.android.generic.proto.ShepherdResponse;
import com.avast.android.generic.report.proto.ReportList;
import com.avast.license.proto.SecondarySection;
import com.avast.license.proto.ShepherdConfigBuilder;
import com.avast.license.proto.TertiarySection;
import com.avast.scan.proto.ClientConfig;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Replacement for the streamback server (com.avast.scan.StreamBackSender posts to it). A POST holds
 * protobuf fields 1 event code, 2 action code, 3 message, 4 raw payload; the server keeps each in
 * received and answers a ClientConfig. A config request (SHEPHERD) gets a ShepherdResponse in its data,
 * made from the data file shepherd.properties (system property shepherd.data, default
 * stubs/servers/shepherd.properties); a crash report (BAD_NEWS) must parse as a ReportList.
 * Point the app at it with the system property url.streamback = start().
 */
public class StreamBackServer {

	public static class Message {
		public int event;
		public int action;
		public ByteString message;
		public ByteString payload;
	}

	public static final BlockingQueue<Message> received = new LinkedBlockingQueue<Message>();

	public static String start() throws IOException {
		final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				byte[] answer = null;
				int status = 405;
				if ("POST".equals(exchange.getRequestMethod())) {
					try {
						final Message message = parse(ReportServer.readAll(exchange.getRequestBody()));
						answer = answer(message).toByteArray();
						received.add(message);
						status = 200;
					} catch (IOException e) {
						status = 400;
					}
				}
				exchange.sendResponseHeaders(status, answer == null ? -1 : answer.length);
				if (answer != null) {
					exchange.getResponseBody().write(answer);
				}
				exchange.close();
			}
		});
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	private static Message parse(byte[] body) throws IOException {
		final Message message = new Message();
		final CodedInputStream input = CodedInputStream.newInstance(body);
		for (int tag; (tag = input.readTag()) != 0;) {
			switch (tag) {
			case 8: message.event = input.readInt32(); break;
			case 16: message.action = input.readInt32(); break;
			case 26: message.message = input.readBytes(); break;
			case 34: message.payload = input.readBytes(); break;
			default: input.skipField(tag);
			}
		}
		return message;
	}

	private static ClientConfig answer(Message message) throws IOException {
		if (message.event == EventType.SHEPHERD.getCode()) {
			final Properties data = new Properties();
			final InputStream in = new FileInputStream(System.getProperty("shepherd.data", "stubs/servers/shepherd.properties"));
			try {
				data.load(in);
			} finally {
				in.close();
			}
			final List<String> sections = Arrays.asList(data.getProperty("sections", "").split(","));
			final ShepherdConfigBuilder config = com.avast.license.proto.ShepherdConfig.newBuilder();
			if (sections.contains("secondary")) {
				config.setSecondarySection(SecondarySection.getDefaultInstance());
			}
			if (sections.contains("tertiary")) {
				config.setTertiarySection(TertiarySection.getDefaultInstance());
			}
			final ShepherdResponse response = ShepherdResponse.newBuilder().setTtl(Integer.parseInt(data.getProperty("ttl").trim()))
					.setContent(config.build().toByteString()).build();
			return ClientConfig.newBuilder().setData(response.toByteString()).build();
		}
		if (message.event == EventType.BAD_NEWS.getCode()) {
			if (message.payload == null) {
				throw new IOException("crash report without payload");
			}
			ReportList.newBuilder().mergeFrom(message.payload).build();
		}
		return ClientConfig.getDefaultInstance();
	}
}
