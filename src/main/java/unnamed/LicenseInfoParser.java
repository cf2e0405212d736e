/*
 * parseFields splits through split and then trims each field of the returned array in place.
 */
package unnamed;

import java.util.regex.Pattern;

/** Splits texts into fields at a separator. */
public class LicenseInfoParser {
	/** The parts of a text between the separators (the whole text if the separator is empty). */
	public static String[] split(String text, String separator) {
		if (separator.isEmpty()) return new String[] {text};
		// Quoting makes characters such as . or | plain text, and the -1 limit keeps trailing
		// empty fields, so "a,,b," gives a, empty, b, empty.
		return text.split(Pattern.quote(separator), -1);
	}

	/** The parts, without surrounding white space. */
	public static String[] parseFields(String text, String separator) {
		String[] parts = split(text, separator);
		for (int i = 0; i < parts.length; i++) parts[i] = parts[i].trim();
		return parts;
	}
}
