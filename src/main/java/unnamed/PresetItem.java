/*
 * Loads a properties file once at construction into a TreeMap from column index to value, so
 * iteration runs in ascending column order; the stream is closed even if loading fails.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

/** A develop preset: values for photo columns, read from a properties file ("column index = value"). */
public class PresetItem {
	private final Map<Integer, Double> values = new TreeMap<>();

	public PresetItem(File file) throws IOException {
		Properties p = new Properties();
		try (InputStream in = new FileInputStream(file)) {
			p.load(in);
		}
		// Keys and values are parsed after trimming; a non-number throws NumberFormatException,
		// and keys such as 3 and 03 land on one column with no fixed winner.
		for (String k : p.stringPropertyNames()) values.put(Integer.valueOf(k.trim()), Double.valueOf(p.getProperty(k).trim()));
	}

	/** Column index to value. */
	public Map<Integer, Double> getValues() { return values; }
}
