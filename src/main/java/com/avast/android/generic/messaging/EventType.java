/*
 * Event kinds with fixed, non-contiguous integer codes; StreamBackWrapper sends the chosen code
 * alongside each message or payload.
 */
package com.avast.android.generic.messaging;

import android.util.SparseArray;

import java.util.EnumSet;

public enum EventType {
	BLACKHOLE(0),
	ANDROID_STATS(4),
	SHEPHERD(6),
	BAD_NEWS(9);

	private static final SparseArray<EventType> codeMap;

	static {
		// A sparse array fits the gaps between codes 0, 4, 6 and 9 without allocating unused
		// slots.
		codeMap = new SparseArray<EventType>();
		for (EventType s : EnumSet.allOf(EventType.class)) {
			codeMap.put(s.getCode(), s);
		}
	}

	private final int code;

	private EventType(final int code) {
		this.code = code;
	}

	public final int getCode() {
		return this.code;
	}
}
