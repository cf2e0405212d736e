/*
 * Wraps a directory entry together with its parent folder. Names, type tests and newness are all
 * derived from the entry, and only the folder can say whether the entry is new. A root node has no
 * parent and is never reported as new.
 */
package unnamed;

/** A node of a compound document's tree over a directory entry. */
public abstract class ArchiveNode implements ZipEntry {
   private final ChildEntry entry;
   private final FolderNode parent;

   protected ArchiveNode(ChildEntry entry, FolderNode parent) {
      this.entry = entry;
      this.parent = parent;
   }

   public ChildEntry getEntry() {
      return entry;
   }

   public String getName() {
      return entry.getName();
   }

   /**
    * Exact, case-sensitive comparison; a null argument gives false.
    */
   public boolean matchesName(String n) {
      return getName().equals(n);
   }

   public FolderNode getParent() {
      return parent;
   }

   public boolean isFile() {
      return !isDirectory();
   }

   public boolean isDirectory() {
      return false;
   }

   /** True when the entry is no storage with children (a stream always). */
   public boolean isEmpty() {
      return true;
   }

   /** True when the entry came from no document read in. */
   public boolean isNew() {
      // A node without a parent returns false without any lookup. Otherwise the parent's source
      // decides for this entry.
      return parent != null && parent.getSource().isNew(entry);
   }
}
