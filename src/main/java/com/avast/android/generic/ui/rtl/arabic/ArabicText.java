package com.avast.android.generic.ui.rtl.arabic;

import java.util.ArrayList;
import java.util.List;

public class ArabicText {

	/**
	 * Determines if the character is arabic
	 */
	private static boolean isArabicLetter(char c) {
		// A letter counts as Arabic if it is the first entry of a letterForms row or appears in
		// otherLetters.
		boolean res = false;
		for (int i = 0; i < ArabicShaper.letterForms.length; i++) {
			if (ArabicShaper.letterForms[i][0] == c) {
				res = true;
				return res;
			}
		}
		for (int i = 0; i < ArabicShaper.otherLetters.length; i++) {
			if (ArabicShaper.otherLetters[i] == c) {
				res = true;
				return res;
			}
		}
		return res;
	}

	/**
	 * Splits a sentence to words.
	 * 
	 * @param sentence a sentence to be split
	 * @return an array of strings
	 */
	private static String[] splitOnSpaces(String sentence) {
		String[] res;
		if (sentence != null) {
			// The split is on single whitespace characters. "a  b " gives {"a","","b"}: repeated
			// spaces yield empty words, and trailing whitespace is dropped.
			res = sentence.split("\\s");
		} else {
			res = new String[0];
		}
		return res;
	}

	/**
	 * Checks if the String contains Arabic letters
	 * 
	 * @param str a string
	 * @return true if the string contains arabic letters
	 */
	public static boolean containsArabic(String str) {
		boolean result = false;

		// Returns false for an empty string.
		for (int i = 0; i < str.length(); i++) {
			boolean cond = isArabicLetter(str.charAt(i));
			if (cond) {
				result = true;
				break;
			}
		}

		return result;
	}

	/**
	 * Checks this string - if this string contains only Arabic letters
	 * 
	 * @param str a string
	 * @return true if the string consists only from Arabic letters
	 */
	public static boolean isArabicOnly(String str) {
		boolean result = false;

		// Returns true for an empty string.
		for (int i = 0; i < str.length(); i++) {
			boolean cond = isArabicLetter(str.charAt(i));
			if (!cond) {
				return result;
			}
		}

		result = true;
		return result;
	}

	/**
	 * Splits a string into consecutive runs of Arabic and non-Arabic characters.
	 * 
	 * @param str a string
	 * @return array of strings
	 */
	private static String[] splitRuns(String str) {
		// Each buffer only ever holds one kind of character, so isArabicOnly(buf) tells which kind
		// the current run is. With A for an Arabic letter, "AAx1A" gives {"AA","x1","A"}.
		List<String> outerList = new ArrayList<String>();

		String buf = "";

		for (int i = 0; i < str.length(); i++) {
			if (isArabicLetter(str.charAt(i))) {
				if (!buf.equals("") && !isArabicOnly(buf)) {
					outerList.add(buf);
					buf = "" + str.charAt(i);
				} else {
					buf += str.charAt(i);
				}
			} else {
				if (!buf.equals("") && isArabicOnly(buf)) {
					outerList.add(buf);
					buf = "" + str.charAt(i);
				} else {
					buf += str.charAt(i);
				}
			}
		}

		if (!buf.equals("")) {
			outerList.add(buf);
		}

		String[] result = new String[outerList.size()];
		result = outerList.toArray(result);
		return result;
	}

	/**
	 * Reform the given string and replace it's arabic contents by a reformed version
	 * 
	 * @param inputText the input text, may span several lines
	 * @return a string where arabic portions are reformed
	 */
	public static String shapeText(String inputText) {
		String result = null;

		if (inputText != null) {
			StringBuffer output = new StringBuffer();

			// split drops trailing empty strings, so "x\n\n" becomes the single line "x" and its
			// trailing newlines are not reproduced.
			String[] lines = inputText.split("\n");

			for (int i = 0; i < lines.length; i++) {
				output.append(shapeLine(lines[i]));

				if (i < (lines.length - 1)) {
					output.append("\n");
				}
			}
			result = output.toString();
		}
		return result;
	}

	/**
	 * Reform the given string and replace it's arabic contents by a reformed version
	 * 
	 * @param input the input text
	 * @return a re-formated text
	 */
	public static String shapeLine(String input) {

		String[] words = splitOnSpaces(input);

		StringBuffer output = new StringBuffer("");

		// Words are rejoined with a single space, so tabs in the input come back as spaces.
		for (int i = 0; i < words.length; i++) {
			if (containsArabic(words[i])) {
				if (isArabicOnly(words[i])) {
					ArabicShaper shaper = new ArabicShaper(words[i]);
					String result = shaper.shape();
					output.append(result);
				} else {
					String[] parts = splitRuns(words[i]);
					for (int j = 0; j < parts.length; j++) {
						// Every run, including runs without Arabic, is passed through
						// ArabicShaper.
						ArabicShaper shaper = new ArabicShaper(parts[j]);
						String result = shaper.shape();
						output.append(result);
					}
				}

			} else {
				output.append(words[i]);
			}
			if (i < (words.length - 1)) {
				output.append(" ");
			}
		}

		return output.toString();
	}
}
