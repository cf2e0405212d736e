/*
 * Fixed table of sixteen value columns, each given as a name and the fully qualified class name of
 * its values, as a string.
 */
package unnamed;

/** The value columns of a photo in the table: {name, value class name}, in Photo's column order. */
public class ColumnDefinitions {
	private static final Object[][] ALL = {
		{"Value", "java.lang.Double"}, {"Smoothed", "java.lang.Double"}, {"Delta", "unnamed.Delta"},
		{"Time", "java.lang.String"}, {"Shutter", "java.lang.String"},
		{"Exposure", "java.lang.Double"}, {"Contrast", "java.lang.Double"}, {"Saturation", "java.lang.Double"},
		{"Sharpness", "java.lang.Double"}, {"Vibrance", "java.lang.Double"}, {"Tint", "java.lang.Double"},
		{"Kelvin", "java.lang.Double"}, {"Min", "java.lang.Double"}, {"Mean", "java.lang.Double"},
		{"Max", "java.lang.Double"}, {"Label", "java.lang.String"}};

	/**
	 * Returns the array itself, not a copy, so a change made by one caller is seen by all callers.
	 */
	public static Object[][] getAll() { return ALL; }
}
