/*
 * Names the two recovery script formats installUpdate can write.
 */
package com.avast.android.generic.util;

public enum UpdateScriptType {
	EDIFY,
	AMEND,
}
