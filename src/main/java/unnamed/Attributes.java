/*
 * Compares class ids by content: equals and hashCode both use the 16 bytes, so equal ids act as
 * one key in hash maps.
 */
package unnamed;

import java.util.Arrays;

/** The 16-byte class id of a compound-document storage. */
public class Attributes {
   public final byte[] id;

   public Attributes(byte[] id) {
      // Copies to exactly 16 bytes: a shorter input is padded with zeros and a longer one is cut.
      this.id = Arrays.copyOf(id, 16);
   }

   public boolean equals(Object o) {
      return o instanceof Attributes && Arrays.equals(id, ((Attributes) o).id);
   }

   public int hashCode() {
      return Arrays.hashCode(id);
   }
}
