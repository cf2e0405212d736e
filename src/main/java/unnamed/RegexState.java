/*
 * Splits the pattern with PART into pieces (bracketed units, runs of h, m, s or 0, quoted text,
 * escapes, underscore and asterisk pairs, single characters) and hands each to a RegexReplacer,
 * which may record fields through the static helpers. Pieces it doesn't handle are copied
 * unchanged, except that an underscore pair becomes one space.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads an elapsed-time pattern such as "[h]:mm:ss.00" (the part in brackets counts the whole time, the other
 * parts what is left below the next larger unit) and records its time fields.
 */
public class RegexState {
	/**
	 * (?s) lets the backslash, asterisk and underscore forms take a line break as their second
	 * character.
	 */
	private static final Pattern PART = Pattern.compile("(?s)\\[[hHmMsS]+\\]|[hH]+|[mM]+|[sS]+|0+|\"[^\"]*\"|\\\\.|\\*.|_.|.");
	private static final Pattern QUOTE = Pattern.compile("%");

	/** A time field: its unit and place in the pattern's text. */
	private static final class Field {
		final char type;
		final int pos;

		Field(char type, int pos) {
			this.type = type;
			this.pos = pos;
		}
	}

	private final List<Field> fields = new ArrayList<>();
	private Field pending;

	public RegexState(String pattern) {
		Replacer handler = new RegexReplacer(this, null);
		Matcher m = PART.matcher(pattern);
		StringBuffer desc = new StringBuffer();
		while (m.find()) {
			String part = m.group();
			String repl = handler.replace(m, part, null, desc);
			if (repl == null) {
				repl = part.charAt(0) == '_' ? " " : part;
			}
			// quoteReplacement keeps $ and \ in a piece literal instead of being read as group
			// references.
			m.appendReplacement(desc, Matcher.quoteReplacement(repl));
		}
	}

	static Field getPendingField(RegexState s) {
		return s.pending;
	}

	static void setPendingField(RegexState s, Object field) {
		// Throws ClassCastException unless given an object that addField returned.
		s.pending = (Field) field;
	}

	/** Records a field of the given unit (h, m, s, or 0 for fractions of a second) at the given place; its width is not kept. */
	static Object addField(RegexState s, char type, int pos, int len) {
		Field f = new Field(type, pos);
		s.fields.add(f);
		return f;
	}

	static Pattern getQuotePattern() {
		return QUOTE;
	}
}
