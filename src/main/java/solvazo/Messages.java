/*
 * decode only casts its argument to String, and getString hands the key straight to Localizer.get.
 */
package solvazo;

/** Holds hidden text; each method hands its text back as it is given. getString looks a text up like Localizer. */
public class Messages {
	public static String decode(Object text) {
		return (String) text;
	}
	public static String getString(String key) {
		return Localizer.get(key);
	}
}
