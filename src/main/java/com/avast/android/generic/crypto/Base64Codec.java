package com.avast.android.generic.crypto;

/**
 * Own implemenation of the Base 64 encoding.
 * 
 * Uses the standard alphabet & mostly standard way for handling padding.
 */
public class Base64Codec {

	/** line separator of the platform */
	private static final String lineSeparator = System.getProperty("line.separator");

	/** alphabet for the encoding (standard) */
	private static char alphabet[] = new char[64];

	/** table for decoding */
	private static byte decodeTable[];

	// ==================================================================================================
	/** prepare the alphabet */
	static {
		int offset = 0;
		// 1st part: uppercase letters
		for (char c = 'A'; c <= 'Z'; c++) {
			alphabet[offset++] = c;
		}
		// 2nd part: lowercase letters
		for (char c = 'a'; c <= 'z'; c++) {
			alphabet[offset++] = c;
		}
		// 3rd part: digits
		for (char c = '0'; c <= '9'; c++) {
			alphabet[offset++] = c;
		}
		// last part: rest of the characters (+/)
		alphabet[offset++] = '+';
		alphabet[offset++] = '/';
	}

	// =====================================================================================
	/** prepare the decode table - again, just for the standard alphabet */
	static {
		// prepare the decode table
		decodeTable = new byte[128];
		// all chars are considered invalid (even '=')
		for (int i = 0; i < decodeTable.length; i++) {
			decodeTable[i] = -1;
		}
		// set indexes of valid characters to there place in the alphabet
		for (int i = 0; i < 64; i++) {
			decodeTable[alphabet[i]] = (byte) i;
		}
	}

	/**
	 * Encodes the whole input byte array.
	 * 
	 * @param input
	 *            array to encode
	 * @return encoded block of characters of the input
	 */
	public static char[] encode(byte[] input) {
		// we encode the whole block
		return encode(input, 0, input.length);
	}

	/**
	 * Encodes a part of the input block.
	 * 
	 * @param input
	 *            array to encode
	 * @param offset
	 *            position where to start
	 * @param length
	 *            how much to encode
	 * @return encoded input
	 */
	public static char[] encode(byte[] input, int offset, int length) {
		// total length of the output
		int outLen = (4 * length + 2) / 3;
		// allocate the output
		char out[] = new char[((length + 2) / 3) * 4];

		int e = offset + length;
		// index into the target array
		int d = 0;
		for (int i = offset; i < e;) {
			// 3 is the length of the encoding block = 3 bytes are taken in and
			// 4 bytes are encoded into the alphabet
			int in = input[i++] & 0xFF;
			int in2 = 0, in3 = 0;
			// just check we didn't reach the last chunk
			if (i < e) {
				in2 = input[i++] & 0xFF;
				if (i < e) {
					in3 = input[i++] & 0xFF;
				}
			}
			// actual encoding
			// gets the first 6 bits
			int out1 = in >>> 2;
			// first two bits of in and first four bits of the second chunk
			int out2 = ((in & 3) << 4) | (in2 >>> 4);
			// last four bits of the second chunk and first 2 bits of the last
			// chunk
			int out3 = ((in2 & 0xF) << 2) | (in3 >>> 6);
			// last 6 bits of the last chunk
			int out4 = in3 & 0x3F;
			// alphabet
			out[d++] = alphabet[out1];
			out[d++] = alphabet[out2];
			// padding is handled at the end and filled with '='
			out[d] = (d < outLen ? alphabet[out3] : '=');
			d++;
			out[d] = (d < outLen ? alphabet[out4] : '=');
			d++;
		}
		return out;
	}

	/**
	 * Decodes standard Base64 text; characters outside the alphabet (line breaks, padding) are skipped.
	 * 
	 * @param input
	 *            encoded text
	 * @return the decoded bytes
	 */
	public static byte[] decode(String input) {
		byte[] out = new byte[input.length() * 3 / 4];
		int length = 0;
		int bits = 0;
		int count = 0;
		for (int i = 0; i < input.length(); i++) {
			char c = input.charAt(i);
			if (c >= decodeTable.length || decodeTable[c] < 0) {
				continue;
			}
			// collect 6 bits per character and take a byte out whenever 8 are there
			bits = (bits << 6) | decodeTable[c];
			count += 6;
			if (count >= 8) {
				count -= 8;
				out[length++] = (byte) (bits >> count);
			}
		}
		byte[] result = new byte[length];
		System.arraycopy(out, 0, result, 0, length);
		return result;
	}
}
