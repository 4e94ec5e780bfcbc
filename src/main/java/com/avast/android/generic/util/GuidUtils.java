package com.avast.android.generic.util;

import java.nio.ByteBuffer;
import java.util.UUID;

/**
 * Converts the text form of a GUID ("xxxxxxxx-xxxx-xxxx-xxxx-xxxxxxxxxxxx") to its 16 raw bytes, most significant
 * first.
 */
public class GuidUtils {

	public static byte[] toBytes(String guid) {
		UUID uuid = UUID.fromString(guid);
		return ByteBuffer.allocate(16).putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits())
				.array();
	}
}
