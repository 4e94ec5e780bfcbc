/*
 * Action kinds, each bound to a fixed integer code that StreamBackWrapper passes to the sender
 * through getCode.
 */
package com.avast.android.generic.messaging;

import android.util.SparseArray;

import java.util.EnumSet;

public enum ActionType {
	NOTHING(0);

	private static final SparseArray<ActionType> codeMap;

	static {
		// Filled once at class load, keyed by each constant's code.
		codeMap = new SparseArray<ActionType>();
		for (ActionType s : EnumSet.allOf(ActionType.class)) {
			codeMap.put(s.getCode(), s);
		}
	}

	private final int code;

	private ActionType(final int code) {
		this.code = code;
	}

	public final int getCode() {
		return this.code;
	}

}
