/*
 * Runs the sender's queue loop. Each pass sleeps until the head descriptor's future timestamp,
 * then calls processQueue, and the loop ends once the queue is empty or the sender is stopping. On
 * stop, if SMS permission is present, each descriptor whose command result is unfinished and whose
 * config allows SMS is handed to send and removed from the queue. Finally it resets
 * sender.stopping and sender.thread.
 */
package com.avast.android.generic.internet;

import com.avast.android.generic.service.AvastService;
import com.avast.android.generic.util.AppLog;

import java.util.Date;
import java.util.LinkedList;

class HttpSenderThread implements Runnable {
	final HttpSender sender;

	HttpSenderThread(HttpSender sender) {
		this.sender = sender;
	}

	@Override
	public void run() {
		boolean stop = false;
		while (!sender.stopping && !stop) {
			AppLog.debug("AvastComms", sender.tag, "HTTP sender thread begin");

			try {
				long sleepTime = 0;
				synchronized (sender.queue) {
					long currentTime = (new Date()).getTime();
					// A zero timestamp means no delay, and a sleep happens only when the head lies
					// after now; for example, a head at now+5000 ms sleeps 5000 ms.
					if (sender.queue.size() > 0 && sender.queue.peek().timestamp > 0
							&& sender.queue.peek().timestamp > currentTime) {
						sleepTime = sender.queue.peek().timestamp - currentTime;
					}
				}

				if (sleepTime > 0) {
					try {
						AppLog.debug("AvastComms", sender.tag, "HTTP sender thread sleeping for " + sleepTime + " ms...");
						Thread.sleep(sleepTime);
					} catch (InterruptedException e) {

					}
				}

				sender.processQueue();

				// Checked under the queue lock, so an item added during processQueue keeps the
				// loop running.
				synchronized (sender.queue) {
					stop = (sender.queue.size() <= 0);
				}
			} catch (Exception e) {
				AppLog.error("AvastComms", "Error in HTTP sender", e);
			}

			AppLog.debug("AvastComms", sender.tag, "HTTP sender thread end");
		}

		if (sender.stopping) {
			try {
				LinkedList<HttpDescriptor> smsList = new LinkedList<HttpDescriptor>();
				boolean hasSmsPermission = AvastService.hasSmsPermission(sender.tag);

				if (!hasSmsPermission) {
					AppLog.debug(
							"AvastComms",
							sender.tag,
							"HTTP sender is not able to forward HTTP descriptors on stopping sender thread because SMS permission is missing");
				} else {
					synchronized (sender.queue) {
						for (HttpDescriptor desc : sender.queue) {
							// Matches are collected first and removed in a second loop, so the
							// queue is not changed while it is being iterated.
							if (desc.result != null && !desc.result.isFinished() && hasSmsPermission
									&& desc.result.getConfig().canUseSms()) {
								smsList.add(desc);
							}
						}

						for (HttpDescriptor desc : smsList) {
							sender.send(desc);

							synchronized (sender.queue) {
								sender.queue.remove(desc);
							}
						}
					}
				}
			} catch (Exception e) {
				AppLog.error("AvastComms", "Error 2 in HTTP sender", e);
			}
		}

		sender.stopping = false;
		sender.thread = null;
	}
}
