package com.avast.scan;

import com.avast.android.generic.messaging.TransportFactory;
import com.avast.proto.ProtoException;
import com.avast.scan.payload.RawPayload;
import com.avast.scan.proto.ClientConfig;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * Stand-in for the streamback client library's sender. It posts one message to the streamback URL
 * as protobuf fields (1 event code, 2 action code, 3 serialized message, 4 raw payload) and parses
 * the answer as the server's ClientConfig. Nothing is encrypted and no auth server is asked.
 */
public class StreamBackSender {

	private ConnectionConfig config;
	private TransportFactory transportFactory;

	public void configure(ConnectionConfig config, TransportFactory transportFactory) {
		this.config = config;
		this.transportFactory = transportFactory;
	}

	public ClientConfig send(MessageLite message, int eventCode, int actionCode, RawPayload payload) throws ProtoException, IOException {
		final ByteArrayOutputStream body = new ByteArrayOutputStream();
		final CodedOutputStream output = CodedOutputStream.newInstance(body);
		output.writeInt32(1, eventCode);
		output.writeInt32(2, actionCode);
		if (message != null) {
			output.writeBytes(3, message.toByteString());
		}
		if (payload != null) {
			output.writeBytes(4, ByteString.copyFrom(payload.getData()));
		}
		output.flush();

		final HttpURLConnection connection = transportFactory.open(config.streamBackUrl, config.connectTimeout, config.readTimeout);
		try {
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "application/octet-stream");
			final OutputStream out = connection.getOutputStream();
			body.writeTo(out);
			out.close();

			final int code = connection.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				throw new ProtoException("streamback answered HTTP " + code, null);
			}
			final InputStream in = connection.getInputStream();
			final ByteArrayOutputStream answer = new ByteArrayOutputStream();
			final byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				answer.write(buffer, 0, n);
			}
			in.close();
			return ClientConfig.parseFrom(ByteString.copyFrom(answer.toByteArray()));
		} catch (InvalidProtocolBufferException e) {
			throw new ProtoException("streamback answer is not a ClientConfig", e);
		} finally {
			connection.disconnect();
		}
	}
}
