/*
 * A ZipEntry whose content is read through the InputStream that open returns.
 */
package unnamed;

import java.io.InputStream;

/** An entry of a compound document whose content can be read. */
public interface SourceBase extends ZipEntry {
   InputStream open();
}
