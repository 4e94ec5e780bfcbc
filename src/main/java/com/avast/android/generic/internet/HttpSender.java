package com.avast.android.generic.internet;

import com.avast.android.generic.util.AppLog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.PriorityQueue;

/**
 * Sends queued client messages to a server, each when its time stamp is due, earliest first, on a thread of its
 * own (HttpSenderThread). A message the server does not take is queued again a little later, up to three tries.
 */
public class HttpSender {

	static final int MAX_RETRIES = 3;

	final PriorityQueue<HttpDescriptor> queue = new PriorityQueue<HttpDescriptor>();

	final String tag;

	private final String url;

	volatile boolean stopping;

	volatile Thread thread;

	/**
	 * @param tag names this sender in the log
	 * @param url where the messages are posted
	 */
	public HttpSender(String tag, String url) {
		this.tag = tag;
		this.url = url;
	}

	/**
	 * Queues a descriptor and makes sure the sender thread runs.
	 */
	public void enqueue(HttpDescriptor desc) {
		synchronized (queue) {
			desc.pending = true;
			queue.add(desc);
			if (thread == null) {
				thread = new Thread(new HttpSenderThread(this), "HttpSender " + tag);
				thread.start();
			} else {
				thread.interrupt();
			}
		}
	}

	/**
	 * Stops the thread once its current pass ends.
	 */
	public void stop() {
		stopping = true;
		Thread t = thread;
		if (t != null) {
			t.interrupt();
		}
	}

	/**
	 * Sends every descriptor that is due, in time stamp order.
	 */
	void processQueue() {
		while (true) {
			HttpDescriptor desc;
			synchronized (queue) {
				desc = queue.peek();
				if (desc == null || desc.timestamp > new Date().getTime()) {
					return;
				}
				queue.poll();
			}
			send(desc);
		}
	}

	/**
	 * Posts the descriptor's payload (its message when it has none) and keeps the answer; on failure it goes back
	 * to the queue, due later.
	 */
	void send(HttpDescriptor desc) {
		desc.sending = true;
		boolean sent = false;
		try {
			HttpPayload payload = desc.payload != null ? desc.payload : new HttpPayload(
					desc.message == null ? new byte[0] : desc.message.toByteArray(), "application/octet-stream");
			desc.response = ImageDownloader.send(url, payload);
			sent = desc.response.code == HttpURLConnection.HTTP_OK;
		} catch (IOException e) {
			AppLog.error("AvastComms", "Sending " + desc.describe() + " failed", e);
		}
		desc.sending = false;
		if (sent) {
			desc.pending = false;
		} else if (++desc.retries < MAX_RETRIES) {
			desc.timestamp = new Date().getTime() + 1000L * desc.retries;
			synchronized (queue) {
				queue.add(desc);
			}
		} else {
			desc.pending = false;
		}
	}
}
