package com.utils;

/**
 * Rewrites Unicode Bangla into the SutonnyMJ (Bijoy) encoding, whose glyphs sit on ASCII and
 * Latin-1 code points and are written in visual order. Used where the platform can't shape Bangla.
 */
public class BanglaHandler {

	private static final char HASANTA = '্';
	private static final char NUKTA = '়';
	private static final char RA = 'র';
	private static final char YA = 'য';

	private static final String CONSONANTS = "কখগঘঙচছজঝঞটঠডঢণতথদধনপফবভমযরলশষসহ\u09DC\u09DD\u09DFৎ";

	// Each character of BANGLA is written as the string at the same index of SUTONNY.
	private static final String BANGLA = "অআইঈউঊঋএঐওঔ" + CONSONANTS
			+ "ংঃঁ।ািীুূৃেৈৗ০১২৩৪৫৬৭৮৯" + HASANTA;
	private static final String[] SUTONNY = { "A", "Av", "B", "C", "D", "E", "F", "G", "H", "I",
			"J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z",
			"_", "`", "a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o",
			"p", "q", "r", "s", "t", "u", "|", "v", "w", "x", "y", "~", "\u2026", "\u2021",
			"\u2030", "\u0160", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "&" };

	// Vowel signs written before the cluster that they follow.
	private static final String PRE_SIGNS = "িেৈ";

	public static String formatToDisplay(String text) {
		StringBuilder out = new StringBuilder();
		int i = 0;
		while (i < text.length()) {
			if (!isConsonant(text, i)) {
				out.append(map(text.charAt(i)));
				i++;
				continue;
			}
			boolean reph = text.charAt(i) == RA && isAt(text, i + 1, HASANTA)
					&& isConsonant(text, i + 2);
			if (reph) {
				i += 2;
			}
			StringBuilder cluster = new StringBuilder();
			i = appendConsonant(text, i, cluster);
			while (isAt(text, i, HASANTA) && isConsonant(text, i + 1)) {
				i++;
				if (text.charAt(i) == YA && !isAt(text, i + 1, NUKTA)) {
					cluster.append('¨');
					i++;
				} else if (text.charAt(i) == RA) {
					cluster.append('ª');
					i++;
				} else {
					cluster.append('&');
					i = appendConsonant(text, i, cluster);
				}
			}
			String before = "";
			String after = "";
			if (i < text.length()) {
				char sign = text.charAt(i);
				if (PRE_SIGNS.indexOf(sign) >= 0) {
					before = map(sign);
					i++;
				} else if (sign == 'ো' || sign == 'ৌ') {
					// ো is ে + া and ৌ is ে + ৗ around the cluster.
					before = map('ে');
					after = map(sign == 'ো' ? 'া' : 'ৗ');
					i++;
				} else if ("াীুূৃৗ".indexOf(sign) >= 0) {
					after = map(sign);
					i++;
				}
			}
			out.append(before).append(cluster);
			if (reph) {
				out.append('©');
			}
			out.append(after);
		}
		return out.toString();
	}

	private static boolean isAt(String text, int index, char c) {
		return index < text.length() && text.charAt(index) == c;
	}

	private static boolean isConsonant(String text, int index) {
		return index < text.length() && CONSONANTS.indexOf(text.charAt(index)) >= 0;
	}

	/**
	 * Appends the consonant at index, with its nukta if one follows, and returns the index after
	 * them. য, ড and ঢ with a nukta are য়, ড় and ঢ়.
	 */
	private static int appendConsonant(String text, int index, StringBuilder out) {
		char consonant = text.charAt(index);
		if (!isAt(text, index + 1, NUKTA)) {
			out.append(map(consonant));
			return index + 1;
		}
		int nuktaForm = "যডঢ".indexOf(consonant);
		out.append(nuktaForm >= 0 ? map("\u09DF\u09DC\u09DD".charAt(nuktaForm))
				: map(consonant) + NUKTA);
		return index + 2;
	}

	private static String map(char c) {
		int index = BANGLA.indexOf(c);
		return index >= 0 ? SUTONNY[index] : String.valueOf(c);
	}
}
