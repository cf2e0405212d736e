/*
 * Supplies the bytes of a compound-document stream by writing them to the given output.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** Writes the content of a stream that is added to a compound document by size. */
public interface ContentCallback {
   void write(OutputStream out, Table path, String name) throws IOException;
}
