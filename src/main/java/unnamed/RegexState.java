package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Formats an elapsed time in days (a spreadsheet value) by a pattern such as "[h]:mm:ss.00": the part in
 * brackets counts the whole time, the other parts show what is left below the next larger unit.
 */
public class RegexState {
	private static final Pattern PART = Pattern.compile("(?s)\\[[hHmMsS]+\\]|[hH]+|[mM]+|[sS]+|0+|\"[^\"]*\"|\\\\.|\\*.|_.|.");
	private static final Pattern QUOTE = Pattern.compile("%");

	/** A time field: its unit, place and width in the printf text, the days in one unit and the wrap-around. */
	private static final class Field {
		final char type;
		final int pos;
		final int len;
		final double factor;
		double modBy;

		Field(char type, int pos, int len, double factor) {
			this.type = type;
			this.pos = pos;
			this.len = len;
			this.factor = factor;
		}
	}

	private final List<Field> fields = new ArrayList<>();
	private Field pending;
	private final String printfFormat;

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
			m.appendReplacement(desc, Matcher.quoteReplacement(repl));
		}
		m.appendTail(desc);
		for (int i = fields.size() - 1; i >= 0; i--) {
			Field f = fields.get(i);
			desc.replace(f.pos, f.pos + f.len, "%0" + f.len + "d");
			if (pending == null || f.type != pending.type) {
				f.modBy = f.type == 'h' ? 24 : f.type == 'm' || f.type == 's' ? 60 : Math.pow(10, f.len);
			}
		}
		printfFormat = desc.toString();
	}

	/** Appends the text of the given elapsed time (a number of days). */
	public void formatValue(StringBuffer out, Object value) {
		double elapsed = ((Number) value).doubleValue();
		Object[] parts = new Long[fields.size()];
		for (int i = 0; i < parts.length; i++) {
			Field f = fields.get(i);
			double v = elapsed / f.factor;
			if (f.modBy != 0) {
				v = v % f.modBy;
			}
			parts[i] = f.type == '0' ? Math.round(v) : (long) v;
		}
		out.append(String.format(printfFormat, parts));
	}

	static Field getPendingField(RegexState s) {
		return s.pending;
	}

	static void setPendingField(RegexState s, Object field) {
		s.pending = (Field) field;
	}

	/** Records a field of the given unit (h, m, s, or 0 for fractions of a second) at the given place. */
	static Object addField(RegexState s, char type, int pos, int len) {
		double day = type == 'h' ? 24 : type == 'm' ? 24 * 60 : type == 's' ? 24 * 60 * 60 : 24 * 60 * 60 * Math.pow(10, len);
		Field f = new Field(type, pos, len, 1 / day);
		s.fields.add(f);
		return f;
	}

	static Pattern getQuotePattern() {
		return QUOTE;
	}
}
