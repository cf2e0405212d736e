package jj2000.j2k.util;

import java.io.PrintWriter;

import unnamed.IndentText;
import unnamed.Vector22;

/**
 * Wraps text for display by selecting appropriate line breaks.
 * <P>
 * Leading whitespace is removed from the wrapped lines.
 */
public class auX {

	/**
	 * The maximum number of characters per line.
	 */
	public int b;

	/**
	 * The invalid breaking position that indicates that the wrapping
	 * loop should break immediately.
	 */
	private static final int I = -1;

	/**
	 * The breaking position that indicates a newline.
	 */
	private static final int i = -2;

	/**
	 * Sets the width of the wrapped text, in characters.
	 *
	 * @param newWidth The width in chars.  Must not be less than 1.
	 */
	public void b(final int newWidth) {
		if (newWidth < 1)
			throw new IllegalArgumentException();

		b = newWidth;
	}

	/**
	 * Gets the current width of this text wrapper
	 * @return current width
	 */
	public int b() {
		return b;
	}

	/**
	 * Decodes a string by XOR-ing its characters, from the last one
	 * backwards, with two alternating keys.
	 *
	 * @param text The encoded string.
	 *
	 * @return The decoded string.
	 */
	public static String b(Object text) {
		int unusedKey = (2 ^ 5) << 4 ^ 3 << 1;
		String s = (String) text;
		text = s;
		int length = s.length();
		char[] cs = new char[length];
		int secondKey = 4 << 4 ^ 1 << 1;
		int pos;
		int loopPos = pos = length - 1;
		int firstKey = 4 << 4 ^ (3 << 2 ^ 3);
		for (; loopPos >= 0; loopPos = pos) {
			int index = pos;
			char charAt = ((String) text).charAt(index);
			pos--;
			cs[index] = (char) (charAt ^ firstKey);
			if (pos < 0) {
				break;
			}
			int nextIndex = pos;
			pos--;
			cs[nextIndex] = (char) (((String) text).charAt(nextIndex) ^ secondKey);
		}
		return new String(cs);
	}

	 /**
	  * The constructor of this class.
	  *
	  * @param width the width of the line in characters
	  */
	 public auX(int width) {
	 	this.b = width;
	 }


	/**
	 * This is the method that actually wraps the text.
	 * 
	 * @param pw The writer that is used to write the wrapped text to.  Must
	 *            not be {@code null}.
	 * @param indent0 The number of indentation units that the first line
	 *                 should be indented by.
	 *
	 * @param indent The number of indentation units that all but the first
	 *                line should be indented by.
	 *
	 * @param s The string that should be formatted.  Must not be {@code null}.
	 */
	public void b(PrintWriter pw, int indent0,
			int indent, String s) {
		// Define needed variables
		int lastWordEnd, writePos, thisWordEnd,
		nextWordEnd, writeWidth, currentIndent;

		lastWordEnd = writePos = thisWordEnd =
			nextWordEnd = writeWidth = 0;

		currentIndent = indent0;

		// Characters still available on the current line.
		writeWidth = this.b - currentIndent;

		while ( (thisWordEnd = b(s, nextWordEnd)) != I) {
			// There was a newline. Write the text up to it.
			if (thisWordEnd == i) {
				// Write the tabs.
				for (int n = 0; n < currentIndent; n++)
					pw.print(Vector22.decode(""));
				// Write the text until the newline.
				pw.println(s.substring(lastWordEnd, nextWordEnd));
				if (m(s, nextWordEnd) == s.length()) {
					pw.println(""); // always end with newline
					lastWordEnd = nextWordEnd;
					break;
				}
			}
			else if (writeWidth > thisWordEnd - nextWordEnd) {
				// Word is shorter than the width - keep adding words.
				writeWidth -=  thisWordEnd - nextWordEnd;
				nextWordEnd = thisWordEnd;
				continue;
			}
			else {
				// Word does not fit on the line, make a new line.
				for (int n = 0; n < currentIndent; n++)
					pw.print(IndentText.decode(""));

				// A single word is too long for the line.
				// Write the word anyway (overflow).
				if (lastWordEnd == nextWordEnd) {
					pw.println(s.substring(lastWordEnd, thisWordEnd));
					nextWordEnd = thisWordEnd;
				}
				else {
					pw.println(s.substring(lastWordEnd, nextWordEnd));
				}
			} // end of else

			// Now the last part of the loop; move the pointers forwards.
			currentIndent = indent;
			writeWidth = this.b - indent;
			lastWordEnd = m(s, nextWordEnd);
			nextWordEnd = lastWordEnd;
			if (lastWordEnd == I)
				break;

		}
		// Write the remaining words on the current line.
		if (nextWordEnd != lastWordEnd) {
			// Write the tabs.
			for (int n = 0; n < currentIndent; n++)
				pw.print(Vector22.decode(""));
			// ...and the text.
			pw.println(s.substring(lastWordEnd, nextWordEnd));
		}
	}

	/**
	 * Skips whitespace, including at most one newline.
	 *
	 * @param s The string to search in.
	 *
	 * @param i0 Where to start looking for the first non-whitespace
	 *            character.
	 *
	 * @return The position of the next non-whitespace character, the
	 *          position after the newline if one was found first, or -1 if
	 *          the end of the string was reached.
	 */
	private int m(final String s, final int i0) {
		int len = s.length();
		char c = 0;
		int pos;
		// Skip whitespace (stopping at a newline).
		for (pos = i0; pos < len && (c = s.charAt(pos)) != '\n'
				&& Character.isWhitespace(c); pos++)
			;// empty loop, just counting along
		if (pos >= len) {
			// End of string
			return I;
		}
		if (c == '\n')
			return pos + 1; // newline found
		return pos;
	}

	/**
	 * Find end of next word, skipping leading whitespace.
	 *
	 * @param s The string in which to find the word.
	 *
	 * @param i0 Where to start looking for the next word.
	 *
	 * @return The position after the end of the next word, or -2 if there
	 *          was a linebreak before non-whitespace was found, or -1 if
	 *          there were only whitespace remaining in the string.
	 */
	private int b(final String s, final int i0) {
		int len = s.length();
		char c = 0;
		int pos;
		// Skip whitespace (stopping at a newline).
		for (pos = i0; pos < len && (c = s.charAt(pos)) != '\n'
			&& Character.isWhitespace(c); pos++);
		if (c == '\n')
			return i; // mandatory line break found
		if (pos >= len) {
			// No word end found -- end of string
			return I;
		}
		// Skip non-whitespace
		for (;
			pos < len && !Character.isWhitespace(s.charAt(pos));
			pos++);
		return pos;
	}

}
