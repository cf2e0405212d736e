/*
 * Holds one named stream entry. Its bytes are either everything read from an InputStream or what a
 * ContentCallback writes into a buffer, fixed to a given size.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/** A stream to add to a compound document: its name and bytes, given or written by a callback. */
public class FileRequest {
   private final StreamEntry entry;

   public FileRequest(String name, InputStream in) throws IOException {
      // Reads the stream to its end; closing it is left to the caller.
      entry = new StreamEntry(name, in.readAllBytes());
   }

   /** The callback writes the content; it is cut or padded with zeros to the given size. */
   public FileRequest(String name, int size, Table path, ContentCallback cb) throws IOException {
      ByteArrayOutputStream out = new ByteArrayOutputStream(size);
      cb.write(out, path, name);
      // Arrays.copyOf cuts longer output and pads shorter output with zero bytes: for size 4, six
      // written bytes keep the first four, and two written bytes get two zeros added.
      entry = new StreamEntry(name, Arrays.copyOf(out.toByteArray(), size));
   }

   public StreamEntry getEntry() {
      return entry;
   }
}
