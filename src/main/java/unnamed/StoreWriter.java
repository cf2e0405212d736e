/*
 * Builds one fixed XMP document as a single string from the store's fields and writes it next to
 * the target; a write error is logged and never reaches the caller.
 */
package unnamed;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Writes a photo's metadata store beside an exported file, as the XMP sidecar target.xmp that names
 * the store (its name, database and description); a photo without store writes nothing.
 */
public class StoreWriter {
	public static void write(File target, ObjectStore store) {
		// A null store returns before any file is created.
		if (store == null) return;
		// The store is flushed before any of its getters run.
		store.flush();
		// The sidecar name is appended to the whole file name, so photo.jpg gives photo.jpg.xmp.
		try (Writer w = new FileWriter(new File(target.getPath() + ".xmp"))) {
			w.write("<x:xmpmeta xmlns:x=\"adobe:ns:meta/\"><rdf:RDF xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\">"
					+ "<rdf:Description rdf:about=\"" + escape(target.getName()) + "\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\">"
					+ "<dc:title>" + escape(store.getName()) + "</dc:title><dc:source>" + escape(store.getDatabaseName())
					+ "</dc:source><dc:description>" + escape(store.getDescription()) + "</dc:description>"
					+ "</rdf:Description></rdf:RDF></x:xmpmeta>");
		} catch (IOException e) {
			solvazo.AppLog.logger.error("Cannot write " + target + ".xmp", e);
		}
	}

	private static String escape(String s) {
		// Ampersands are replaced first so that the entities added by the later replacements are
		// not escaped a second time; null becomes the empty string.
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
	}
}
