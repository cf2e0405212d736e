/*
 * Turns a two-character fill code into a pattern by writing its second character three times; a
 * fill shorter than two characters makes charAt throw.
 */
package unnamed;

/** Pattern helpers. */
public final class WildcardUtils {
	private WildcardUtils() {
	}

	/** A fill part ("*" and a character) as text: the character, three times. */
	public static String toPattern(String fill) {
		char c = fill.charAt(1);
		return "" + c + c + c;
	}
}
