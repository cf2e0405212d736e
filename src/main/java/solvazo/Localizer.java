/*
 * Looks texts up in one lazily loaded resource bundle that all callers share through the
 * synchronized get; every other method forwards to it.
 */
package solvazo;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import unnamed.LongArrayText;

/** Looks texts up in the program's translation bundle (solvazo/Texts*.properties); a text with no entry stays as it is. */
public class Localizer {
	private static ResourceBundle bundle;
	private static boolean loaded;

	public static synchronized String get(String key) {
		if (!loaded) {
			// Set before loading, so a missing bundle is tried only once and later calls go
			// straight to returning the key.
			loaded = true;
			try {
				bundle = ResourceBundle.getBundle("solvazo.Texts");
			} catch (MissingResourceException e) {
				bundle = null;
			}
		}
		if (key == null || bundle == null || !bundle.containsKey(key)) return key;
		return bundle.getString(key);
	}
	public static String getString(String key) { return get(key); }
	public static String localize(String key) { return get(key); }
	public static String translate(String key) { return get(key); }
	/**
	 * A null argument throws NullPointerException from toString.
	 */
	public static String translate(LongArrayText key) { return get(key.toString()); }
}
