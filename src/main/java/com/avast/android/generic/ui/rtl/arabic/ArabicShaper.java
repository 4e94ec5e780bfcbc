package com.avast.android.generic.ui.rtl.arabic;

/**
 * Contextual shaping of one Arabic word: each letter is replaced by its isolated, final, initial
 * or medial presentation form, depending on whether it joins its neighbours; lam followed by alef
 * becomes one ligature. Diacritics are set aside while shaping and put back in place afterwards.
 */
public class ArabicShaper {

	private static final char TATWEEL = '\u0640';

	/**
	 * One row per letter: the letter, then its isolated, final, initial and medial forms. 0 marks a
	 * missing form: a letter without initial and medial forms does not join the next letter, one
	 * without a final form does not join the previous one. The lam-alef ligatures stand in as
	 * letters of their own.
	 */
	static final char[][] letterForms = {
		{ '\u0621', '\uFE80', 0, 0, 0 }, // hamza
		{ '\u0622', '\uFE81', '\uFE82', 0, 0 }, // alef with madda above
		{ '\u0623', '\uFE83', '\uFE84', 0, 0 }, // alef with hamza above
		{ '\u0624', '\uFE85', '\uFE86', 0, 0 }, // waw with hamza above
		{ '\u0625', '\uFE87', '\uFE88', 0, 0 }, // alef with hamza below
		{ '\u0626', '\uFE89', '\uFE8A', '\uFE8B', '\uFE8C' }, // yeh with hamza above
		{ '\u0627', '\uFE8D', '\uFE8E', 0, 0 }, // alef
		{ '\u0628', '\uFE8F', '\uFE90', '\uFE91', '\uFE92' }, // beh
		{ '\u0629', '\uFE93', '\uFE94', 0, 0 }, // teh marbuta
		{ '\u062A', '\uFE95', '\uFE96', '\uFE97', '\uFE98' }, // teh
		{ '\u062B', '\uFE99', '\uFE9A', '\uFE9B', '\uFE9C' }, // theh
		{ '\u062C', '\uFE9D', '\uFE9E', '\uFE9F', '\uFEA0' }, // jeem
		{ '\u062D', '\uFEA1', '\uFEA2', '\uFEA3', '\uFEA4' }, // hah
		{ '\u062E', '\uFEA5', '\uFEA6', '\uFEA7', '\uFEA8' }, // khah
		{ '\u062F', '\uFEA9', '\uFEAA', 0, 0 }, // dal
		{ '\u0630', '\uFEAB', '\uFEAC', 0, 0 }, // thal
		{ '\u0631', '\uFEAD', '\uFEAE', 0, 0 }, // reh
		{ '\u0632', '\uFEAF', '\uFEB0', 0, 0 }, // zain
		{ '\u0633', '\uFEB1', '\uFEB2', '\uFEB3', '\uFEB4' }, // seen
		{ '\u0634', '\uFEB5', '\uFEB6', '\uFEB7', '\uFEB8' }, // sheen
		{ '\u0635', '\uFEB9', '\uFEBA', '\uFEBB', '\uFEBC' }, // sad
		{ '\u0636', '\uFEBD', '\uFEBE', '\uFEBF', '\uFEC0' }, // dad
		{ '\u0637', '\uFEC1', '\uFEC2', '\uFEC3', '\uFEC4' }, // tah
		{ '\u0638', '\uFEC5', '\uFEC6', '\uFEC7', '\uFEC8' }, // zah
		{ '\u0639', '\uFEC9', '\uFECA', '\uFECB', '\uFECC' }, // ain
		{ '\u063A', '\uFECD', '\uFECE', '\uFECF', '\uFED0' }, // ghain
		{ '\u0641', '\uFED1', '\uFED2', '\uFED3', '\uFED4' }, // feh
		{ '\u0642', '\uFED5', '\uFED6', '\uFED7', '\uFED8' }, // qaf
		{ '\u0643', '\uFED9', '\uFEDA', '\uFEDB', '\uFEDC' }, // kaf
		{ '\u0644', '\uFEDD', '\uFEDE', '\uFEDF', '\uFEE0' }, // lam
		{ '\u0645', '\uFEE1', '\uFEE2', '\uFEE3', '\uFEE4' }, // meem
		{ '\u0646', '\uFEE5', '\uFEE6', '\uFEE7', '\uFEE8' }, // noon
		{ '\u0647', '\uFEE9', '\uFEEA', '\uFEEB', '\uFEEC' }, // heh
		{ '\u0648', '\uFEED', '\uFEEE', 0, 0 }, // waw
		{ '\u0649', '\uFEEF', '\uFEF0', 0, 0 }, // alef maksura
		{ '\u064A', '\uFEF1', '\uFEF2', '\uFEF3', '\uFEF4' }, // yeh
		{ '\u067E', '\uFB56', '\uFB57', '\uFB58', '\uFB59' }, // peh
		{ '\u0686', '\uFB7A', '\uFB7B', '\uFB7C', '\uFB7D' }, // tcheh
		{ '\u0698', '\uFB8A', '\uFB8B', 0, 0 }, // jeh
		{ '\u06A9', '\uFB8E', '\uFB8F', '\uFB90', '\uFB91' }, // keheh
		{ '\u06AF', '\uFB92', '\uFB93', '\uFB94', '\uFB95' }, // gaf
		{ '\u06CC', '\uFBFC', '\uFBFD', '\uFBFE', '\uFBFF' }, // farsi yeh
		{ '\uFEF5', '\uFEF5', '\uFEF6', 0, 0 }, // lam with alef with madda above
		{ '\uFEF7', '\uFEF7', '\uFEF8', 0, 0 }, // lam with alef with hamza above
		{ '\uFEF9', '\uFEF9', '\uFEFA', 0, 0 }, // lam with alef with hamza below
		{ '\uFEFB', '\uFEFB', '\uFEFC', 0, 0 }, // lam with alef
	};

	/** Arabic characters that have no forms: tatweel, diacritics, digits and punctuation. */
	static final char[] otherLetters = {
		'\u0640', '\u064B', '\u064C', '\u064D', '\u064E', '\u064F', '\u0650', '\u0651', '\u0652',
		'\u0653', '\u0654', '\u0655', '\u0670', '\u0660', '\u0661', '\u0662', '\u0663', '\u0664',
		'\u0665', '\u0666', '\u0667', '\u0668', '\u0669', '\u060C', '\u061B', '\u061F',
	};

	/** Alef variants and the ligature each forms after lam. */
	private static final char[][] lamAlef = {
		{ '\u0622', '\uFEF5' }, { '\u0623', '\uFEF7' }, { '\u0625', '\uFEF9' }, { '\u0627', '\uFEFB' },
	};

	private final String word;

	public ArabicShaper(String word) {
		final StringBuilder sb = new StringBuilder(word);
		for (int i = sb.length() - 2; i >= 0; i--) {
			if (sb.charAt(i) == '\u0644') {
				for (char[] pair : lamAlef) {
					if (sb.charAt(i + 1) == pair[0]) {
						sb.replace(i, i + 2, String.valueOf(pair[1]));
						break;
					}
				}
			}
		}
		this.word = sb.toString();
	}

	public boolean isDiacritic(char c) {
		return (c >= '\u064B' && c <= '\u065F') || c == '\u0670' || (c >= '\u06D6' && c <= '\u06ED');
	}

	public String shape() {
		final DiacriticSplitter splitter = new DiacriticSplitter(this, word);
		final char[] letters = splitter.otherChars;
		final StringBuilder out = new StringBuilder(letters.length);
		for (int i = 0; i < letters.length; i++) {
			final char[] forms = formsOf(letters[i]);
			if (forms == null) {
				out.append(letters[i]);
				continue;
			}
			final boolean joinPrevious = i > 0 && joinsNext(letters[i - 1]) && joinsPrevious(letters[i]);
			final boolean joinNext = i < letters.length - 1 && joinsNext(letters[i]) && joinsPrevious(letters[i + 1]);
			out.append(forms[joinPrevious ? (joinNext ? 4 : 2) : (joinNext ? 3 : 1)]);
		}
		return splitter.merge(out.toString());
	}

	private static char[] formsOf(char c) {
		for (char[] forms : letterForms) {
			if (forms[0] == c) {
				return forms;
			}
		}
		return null;
	}

	private static boolean joinsNext(char c) {
		final char[] forms = formsOf(c);
		return c == TATWEEL || (forms != null && forms[3] != 0);
	}

	private static boolean joinsPrevious(char c) {
		final char[] forms = formsOf(c);
		return c == TATWEEL || (forms != null && forms[2] != 0);
	}
}
