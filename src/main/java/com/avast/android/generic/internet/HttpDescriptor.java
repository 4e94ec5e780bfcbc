/*
 * Holds one queued outgoing request and its delivery state: message, payload, response, command
 * result, flags and retry count. Descriptors order by timestamp alone, oldest first. The sender
 * thread treats a future timestamp as the time to wait for.
 */
package com.avast.android.generic.internet;

import android.os.Bundle;

import com.avast.proto.status.messages.ClientMessage;
import com.avast.android.generic.command.CommandReceiver;

import java.util.Date;

public class HttpDescriptor implements Comparable {
	final HttpSender sender;
	public ClientMessage message;
	public HttpPayload payload;
	public HttpResponse2 response;
	public CommandReceiver result;
	public boolean pending;
	public boolean sending;
	public int retries;
	/**
	 * Milliseconds since the epoch, set at creation; priority does not affect ordering.
	 */
	public long timestamp;
	public int priority;
	public Bundle extras;

	public HttpDescriptor(HttpSender sender) {
		this.sender = sender;
		message = null;
		response = null;
		result = null;
		pending = false;
		sending = false;
		retries = 0;
		timestamp = (new Date()).getTime();
		priority = 0;
		extras = null;
	}

	@Override
	public int compareTo(Object another) {
		return compareTimestamp((HttpDescriptor) another);
	}

	public int compareTimestamp(HttpDescriptor desc) {
		// Compares explicitly rather than subtracting, so the long difference is never narrowed to
		// int.
		return (this.timestamp > desc.timestamp) ? 1 : (this.timestamp < desc.timestamp) ? -1 : 0;
	}

	public String describe() {
		if (message == null) {
			return "(empty)";
		}

		return message.toString();
	}
}
