package com.avast.android.generic.ui.rtl.arabic;

/**
 * Separates diacritics from the other characters of a line, remembering their positions, so that
 * the other characters can be shaped alone and the diacritics put back later.
 */
class DiacriticSplitter {
	final ArabicShaper shaper;
	/**
	 * Together, specialIndices and otherIndices cover every index of the line once, each in
	 * ascending order.
	 */
	int[] specialIndices; // array of indices of special characters in original
							// string
	char[] specialChars; // array of sequential special characters from original
							// string
	int[] otherIndices; // array of indices of other characters
	char[] otherChars; // array of sequential other characters from original
						// string

	// constructor, fill all arrays
	DiacriticSplitter(ArabicShaper shaper, String lineString) {
		this.shaper = shaper;

		int specials = 0;
		int others = 0;

		int length = lineString.length();
		// The first pass only counts diacritics so that the arrays can be sized exactly.
		for (int i = 0; i < length; i++) {
			if (shaper.isDiacritic(lineString.charAt(i))) {
				specials++;
			}
		}

		specialIndices = new int[specials];
		specialChars = new char[specials];
		otherIndices = new int[lineString.length() - specials];
		otherChars = new char[lineString.length() - specials];

		int si = 0;
		int oi = 0;

		for (int i = 0; i < lineString.length(); i++) {
			if (shaper.isDiacritic(lineString.charAt(i))) {
				specialIndices[si] = i;
				specialChars[si] = lineString.charAt(i);
				si++;
			} else {
				otherIndices[oi] = i;
				otherChars[oi] = lineString.charAt(i);
				oi++;
			}
		}
	}

	/**
	 * str must have exactly otherIndices.length characters. Example: line length 5 with diacritics
	 * at 1 and 3 gives otherIndices {0,2,4}, so merge("xyz") places x, y and z at 0, 2 and 4 and
	 * restores the diacritics at 1 and 3.
	 */
	String merge(String str) {
		char[] result = new char[str.length() + specialChars.length];

		for (int si = 0; si < otherIndices.length; si++) {
			result[otherIndices[si]] = str.charAt(si);
		}

		for (int si = 0; si < specialIndices.length; si++) {
			result[specialIndices[si]] = specialChars[si];
		}

		return new String(result);
	}
}
