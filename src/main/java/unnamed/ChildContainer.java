/*
 * Container item whose children can be added, removed, iterated and written through an ItemWriter.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;

public interface ChildContainer extends ContainerItem {
   public void addItem(ContainerItem item);

   public void removeItem(ContainerItem item);

   public Iterator iterator();

   public void writeItems(ItemWriter w) throws IOException;

}
