/*
 * Replacement callback for a RegexState that rewrites each matched token according to its first
 * character. Quoted and backslash-escaped tokens lose their delimiters. Bracketed tokens and
 * tokens starting with h, m, s or 0 register a field with the owner at the output buffer's current
 * length. All other tokens pass through the owner's quote pattern.
 */
package unnamed;

import java.util.regex.Matcher;

/** Regex replacer utility. */
public class RegexReplacer implements Replacer {

	/** RegexState owner. */
	public final RegexState owner;

	public RegexReplacer(RegexState owner, RegexAccessTag tag) {
		this(owner);
	}

	/** 
	 * Creates Regex replacer specifying Regex state.
	 * @param owner Regex state.
	 */
	private RegexReplacer(RegexState owner) {
		this.owner = owner;
	}

	/** {@inheritDoc} */
	@Override
	public String replace(Matcher matcher, String s,
			MatchResultInfo result, StringBuffer sb) {
		int target = sb.length();
		// The matched text must be non-empty, because charAt(0) throws on an empty string.
		char c = s.charAt(0);
		switch (c) {
		case '\n':
			return Texts.decode("");
		case '*':
			if (s.length() > 1) {
				s = WildcardUtils.toPattern(s);
			}
			break;
		case '"':
			s = s.substring(1, s.length() - 1);
			break;
		case '\\':
			s = s.substring(1);
			break;
		case '[':
			if (s.length() < 3) {
				break;
			}
			// Only one bracketed field may be pending at a time, and a second one throws
			// IllegalArgumentException.
			if (RegexState.getPendingField(owner) != null) {
				throw new IllegalArgumentException(Errors.decode(""));
			}
			s = s.toLowerCase();
			// Example: "[hh]" gives targetLength 2 and field character 'h', records the field at
			// the buffer's current length, and returns "hh".
			final int targetLength = s.length() - 2;
			c = s.charAt(1);
			RegexState.setPendingField(owner, RegexState.addField(owner, c, target,
				targetLength));
			return s.substring(1, 1 + targetLength);
		case 'h':
		case 'm':
		case 's':
		case '0':
			s = s.toLowerCase();
			c = s.charAt(0);
			// The field is recorded with the full token length and the current buffer offset, and
			// the lower-cased token is returned as it is.
			RegexState.addField(owner, c, target, s.length());
			return s;
		case '_':
			return null;
		default:
		}
		return RegexState.getQuotePattern().matcher(s).replaceAll(Errors.decode(""));
	}

}
