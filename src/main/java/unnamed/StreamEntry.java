/*
 * A leaf entry of the document tree that keeps the given byte array itself, without copying it.
 */
package unnamed;

/** A stream of a compound document, with its bytes. */
public class StreamEntry extends ChildEntry {
   final byte[] data;

   public StreamEntry(String name, byte[] data) {
      super(name);
      this.data = data;
   }

   public boolean isDirectory() {
      return false;
   }
}
