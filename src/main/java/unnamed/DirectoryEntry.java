/*
 * Keeps its children in insertion order in a list. addEntry appends without checking names, and
 * only rename refuses a name that is already taken.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** A storage of a compound document: holds entries with distinct names. */
public class DirectoryEntry extends ChildEntry {
   private final List<ChildEntry> children = new ArrayList<>();

   public DirectoryEntry(String name) {
      super(name);
   }

   public boolean isDirectory() {
      return true;
   }

   public Iterator<ChildEntry> getChildren() {
      return children.iterator();
   }

   public void addEntry(ChildEntry entry) {
      children.add(entry);
   }

   /** Renames a child unless another child has the new name. */
   public boolean rename(ChildEntry child, String newName) {
      // A child holding newName blocks the rename, and that includes the child itself, so renaming
      // a child to its current name returns false.
      for (ChildEntry c : children) {
         if (c.getName().equals(newName)) {
            return false;
         }
      }
      child.setName(newName);
      return true;
   }

   public boolean remove(ChildEntry child) {
      // Removal matches by equals and returns false when the child is not in the list.
      return children.remove(child);
   }
}
