/*
 * Callback for matched tokens of a number-format pattern. Each digit placeholder becomes a
 * DigitToken in the shared FormatState, tagged with its offset in the target buffer. The first
 * exponent, fraction slash and decimal point that follow some placeholder become marker tokens,
 * and a percent sign sets a factor of 100. The handled token is returned, and null is returned for
 * any other leading character. pendingChar carries the character after an exponent letter over to
 * the next placeholder token.
 */
package unnamed;

import java.util.regex.Matcher;

/**
 * Handles the digit, exponent, percent, fraction and decimal point characters of a number pattern.
 */
public class DecimalPatternHandler implements Replacer {


	// Parent pattern
	public final FormatState formatter;
	/**
	 * Zero means no character is pending.
	 */
	private char pendingChar;

	public DecimalPatternHandler(FormatState form, NumberAppender appender) {
		this(form);
	}

	private DecimalPatternHandler(FormatState formatter) {
		this.formatter = formatter;

	}

	@Override
	public String replace(Matcher matcher,
	                            String token,
	                            MatchResultInfo holder,
								StringBuffer target) {

		int offset = target.length();

		switch (token.charAt(0)) {

			case '0':
			case '#':
			case '?':
				// Handle pattern elements
				if (pendingChar != 0) {
					// The held character from an exponent token, such as the '+' in "E+", is
					// emitted first. With the target at length 5, it is recorded and appended at
					// offset 5, and a following "00" gets offsets 6 and 7.
					FormatState.tokens(formatter).add(new DigitToken(pendingChar, offset));
					target.append(pendingChar);
					pendingChar = 0;
					offset++;
				}
				// Each placeholder character gets its own token at offset plus its index. The
				// target is not appended here.
				for (int i = 0; i < token.length(); i++) {
					char c = token.charAt(i);
					FormatState.tokens(formatter).add(new DigitToken(c, offset + i));
				}
				break;

			case 'E':
			case 'e':
				// Only the first exponent after some pattern elements counts
				if (FormatState.exponentToken(formatter) == null && FormatState.tokens(formatter).size() > 0) {
					// An exponent that comes before any placeholder, or after the first exponent,
					// is recorded nowhere and is returned whole.
					FormatState.tokens(formatter).add(FormatState.setExponentToken(formatter, new DigitToken('.', offset)));
					pendingChar = token.charAt(1);
					// Only the letter is returned, and the second character waits in pendingChar.
					// The token must therefore have at least two characters.
					return token.substring(0, 1);
				}
				break;

			case '%':
				// Sets a factor of 100 on the shared state.
				FormatState.setPercent(formatter, 100.0);
				break;

			case '/':
				if (FormatState.slashToken(formatter) == null && FormatState.tokens(formatter).size() > 0) {
					FormatState.setPendingCount(formatter, FormatState.pendingCount(formatter));
					if (FormatState.currentCount(formatter) == FormatState.tokenCount(FormatState.tokens(formatter))) {
						FormatState.setFlag(formatter, true);
					}
					FormatState.tokens(formatter).add(FormatState.setSlashToken(formatter, new DigitToken('.', offset)));
				}
				break;

			case '.':
				// Only the first decimal point that follows some placeholder is recorded.
				if (FormatState.decimalToken(formatter) == null && FormatState.tokens(formatter).size() > 0) {
					FormatState.tokens(formatter).add(FormatState.createToken(formatter, new DigitToken('.', offset)));
				}
				break;

			default:
				return null;
		}

		return token;
	}
}
