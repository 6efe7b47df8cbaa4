/*
 * Turns text with inline markup into plain text plus span lists. Each parseTags pass removes one
 * tag pair and records [start, end, colour] ranges for the pieces it finds. The constructor runs
 * the passes in both orders, so the colour spans and the italicSpans list each index text stripped
 * of the other markup.
 */
package game;

import java.util.Vector;

public final class ColorTextParser {
	private String text;
	private Vector colorSpans = null;
	private Vector italicSpans = null;
	private static int tagLength = "/z".length();
	private static int closeTagLength = tagLength + 2;
	private static int nextId = 0;

	/**
	 * Counts non-overlapping matches by resuming the search after each hit; parseTags uses it to
	 * leave newlines out of span positions.
	 */
	private static final int countOccurrences(String str, String token) {
		int tokenLen = token.length();
		int startIdx = 0;
		int count = 0;
		
		int foundIdx;
		do {
			foundIdx = str.indexOf(token, startIdx);
			if (foundIdx == -1) {
				return count;
			}
			startIdx = foundIdx + tokenLen;
			count++;
		} while (true);
	}

	public static ColorTextParser parse(String text) {
		return new ColorTextParser(text, "/c", "/i");
	}

	public static String wrapWithColor(String text, int color) {
		return "<font color=" + color + ">" + text + "</font>";
	}

	private ColorTextParser(String src, String openTag, String closeTag) {
		text = parseTags(src, openTag, closeTag);
		text = parseTags(text, "/a", "/b");
		// Colour spans are taken from a pass over text with the "/a".."/b" markup already stripped.
		Vector italics = italicSpans;
		// The list from the "/a" pass above ran on colour-stripped text; it is held in a local and
		// restored after this rerun, which would otherwise replace it with spans taken from the
		// raw source.
		colorSpans = null;
		italicSpans = null;
		parseTags(parseTags(src, "/a", "/b"), openTag, closeTag);
		italicSpans = italics;
	}

	/**
	 * Splits src on openTag and drops empty pieces; a piece holding closeTag reads as hex colour,
	 * then closeTag, then span text. Example: "ab/cff0000/ixyz" yields "abxyz" and span [2, 5,
	 * 0xff0000]. Null or empty input is returned as is.
	 */
	private String parseTags(String src, String openTag, String closeTag) {
		StringBuffer resultBuf = new StringBuffer();

		String result;
		if (openTag != null && src != null && !src.equals("")) {
			Vector tokens = new Vector();
			String rest = src;
			int openLen = openTag.length();

			do {
				int idx = rest.indexOf(openTag);
				if (idx != -1) {
					String before = rest.substring(0, idx);
					if (before.length() > 0) {
						tokens.addElement(before);
					}
					rest = rest.substring(idx + openLen);
				}
				idx = rest.indexOf(openTag);
				if (idx != -1) {
					String before = rest.substring(0, idx);
					if (before.length() > 0) {
						tokens.addElement(before);
					}
					rest = rest.substring(idx + openLen);
				}
			} while (rest.indexOf(openTag) != -1);

			if (rest.length() > 0) {
				tokens.addElement(rest);
			}

			int charPos = 0;
			for (int i = 0; i < tokens.size(); i++) {
				String token = (String) tokens.elementAt(i);
				int idx = token.indexOf(closeTag);
				if (idx == -1) {
					resultBuf.append(token);
					// Positions skip newlines, so offsets count only the visible characters before
					// them.
					charPos += token.length() - countOccurrences(token, "\n");
					continue;
				}

				Vector spans;
				if (openTag == "/c") {
					if (colorSpans == null) {
						colorSpans = new Vector();
					}
					spans = colorSpans;
				} else {
					if (italicSpans == null) {
						italicSpans = new Vector();
					}
					spans = italicSpans;
				}

				String span = token.substring(idx + openLen);
				int spanLen = span.length() - countOccurrences(span, "\n");
				if (spanLen > 0) {
					int[] range = new int[3];
					range[0] = charPos;
					range[1] = charPos + spanLen;

					try {
						range[2] = Integer.parseInt(token.substring(0, idx), 16);
						if (range[2] == 11403055) {
							range[2] = 6553993;
						}
						if (range[2] == 9895935) {
							range[2] = 6497781;
						}
					} catch (Exception e) {
						range[2] = 3993740;
					}

					if (spans != null) {
						spans.addElement(range);
					}

					resultBuf.append(span);
					charPos += spanLen;
				}
			}

			result = resultBuf.toString();
		} else {
			result = src;
		}

		return result;
	}
}
