/*
 * Tree node over a StreamEntry whose size and contents both come from the entry's byte array.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/** A stream of a compound document's tree. */
public class StreamNode extends ArchiveNode implements CountedSource {
   public StreamNode(StreamEntry entry, FolderNode parent) {
      super(entry, parent);
   }

   /** The size in bytes. */
   public int getCount() {
      return ((StreamEntry) getEntry()).data.length;
   }

   public InputStream open() {
      // Each call wraps the same array in a fresh stream, so every reader starts at byte 0.
      return new ByteArrayInputStream(((StreamEntry) getEntry()).data);
   }
}
