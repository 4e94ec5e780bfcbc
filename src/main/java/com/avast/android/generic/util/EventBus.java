/*
 * Keeps, for each message what, a list of callbacks in a SparseArray guarded by the bus's own
 * lock. post hands a copy of the message to a Handler on the main looper, and the Handler passes
 * it back to this bus's handleMessage, which runs the callbacks. register, unregister and post may
 * be called from any thread.
 */
package com.avast.android.generic.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Application-wide message bus. A posted message is delivered on the main thread to the callbacks
 * registered for its what, in registration order, until one returns true.
 */
public class EventBus implements Handler.Callback {

	private final SparseArray<List<Handler.Callback>> callbacks = new SparseArray<List<Handler.Callback>>();

	private final Handler handler = new Handler(Looper.getMainLooper(), this);

	public synchronized void register(int what, Handler.Callback callback) {
		List<Handler.Callback> list = callbacks.get(what);
		if (list == null) {
			list = new ArrayList<Handler.Callback>();
			callbacks.put(what, list);
		}
		// A callback already on the list is not added twice, so it runs at most once per message.
		if (!list.contains(callback)) {
			list.add(callback);
		}
	}

	public synchronized void unregister(int what, Handler.Callback callback) {
		final List<Handler.Callback> list = callbacks.get(what);
		if (list != null) {
			list.remove(callback);
		}
	}

	public void post(Message msg) {
		// The copy from Message.obtain is what gets queued, so the caller's own message is not
		// consumed.
		handler.sendMessage(Message.obtain(msg));
	}

	@Override
	public boolean handleMessage(Message msg) {
		final List<Handler.Callback> list;
		synchronized (this) {
			final List<Handler.Callback> registered = callbacks.get(msg.what);
			// The callbacks are copied under the lock, so a callback may register or unregister
			// during delivery without disturbing this loop.
			list = registered == null ? new ArrayList<Handler.Callback>() : new ArrayList<Handler.Callback>(registered);
		}
		for (Handler.Callback callback : list) {
			if (callback.handleMessage(msg)) {
				return true;
			}
		}
		return false;
	}
}
