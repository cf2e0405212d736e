/*
 * Abstract directory entry whose subclasses say through isDirectory whether it is a storage; name
 * and attributes can change after construction.
 */
package unnamed;

/** An entry of a compound document's directory: a storage or a stream, with its name and class id. */
public abstract class ChildEntry {
   private String name;
   /**
    * Null until setAttributes is called.
    */
   private Attributes attributes;

   protected ChildEntry(String name) {
      this.name = name;
   }

   public String getName() {
      return name;
   }

   /**
    * Package-private, so only code in this package can rename an entry.
    */
   void setName(String name) {
      this.name = name;
   }

   public abstract boolean isDirectory();

   public Attributes getAttributes() {
      return attributes;
   }

   public void setAttributes(Attributes attributes) {
      this.attributes = attributes;
   }
}
