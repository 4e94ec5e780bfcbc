/*
 * Sends one protobuf message or raw byte payload to a stream-back service and returns the client
 * configuration the sender hands back. send checks its arguments, builds a connection config with
 * fixed timeouts and both service URLs, attaches a sender to a transport created from the context,
 * then passes the event and action codes with the data.
 */
package com.avast.android.generic.messaging;

import android.content.Context;

import com.avast.proto.ProtoException;
import com.avast.android.generic.util.DebugLog;
import com.avast.scan.ConnectionConfig;
import com.avast.scan.StreamBackSender;
import com.avast.scan.payload.RawPayload;
import com.avast.scan.proto.ClientConfig;
import com.avast.scan.proto.ClientInfo;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public class StreamBackWrapper {
	
	/**
	 * Sends the message or raw payload; returns null when any required argument is missing.
	 */
	public static ClientConfig send(Context context, MessageLite messageLite, EventType eventType, ActionType actionType, byte[] rawPayload) throws ProtoException, IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
		// Either the message or the raw bytes may be null, but not both; the context and both enum
		// types are always required.
		if (context != null && (rawPayload != null || messageLite != null) && eventType != null && actionType != null) {
			DebugLog.log("StreamBackWrapper: going to sendData");

			final ConnectionConfig config = new ConnectionConfig();
			config.clientInfo = ClientInfo.getDefaultInstance();
			config.connectTimeout = 30000;
			config.readTimeout = 30000;

			config.authUrl = getAuthUrl();
			config.streamBackUrl = getStreamBackUrl();

			final TransportFactory transportFactory = TransportFactory.create(context);
			final StreamBackSender streamBackSender = new StreamBackSender();
			streamBackSender.configure(config, transportFactory);
			RawPayload rp = null;
			// Raw bytes are wrapped only when given, so a message-only send passes a null payload.
			if (rawPayload != null) {
				rp = new RawPayload(rawPayload);
			}
			final ClientConfig cc = streamBackSender.send(messageLite, eventType.getCode(), actionType.getCode(), rp);
			DebugLog.log("StreamBackWrapper: data sent");
			return cc;
		}
		return null;
	}
	
	private static String getAuthUrl() {
		return "https://auth.service.example:443";
	}
	
	private static String getStreamBackUrl() {
		// Setting the system property url.streamback replaces this default URL.
		return System.getProperty("url.streamback", "http://streamback.service.example:80");
	}
}
