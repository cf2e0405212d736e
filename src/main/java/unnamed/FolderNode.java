/*
 * Builds a directory node over a DirectoryEntry, wrapping each child entry as a nested FolderNode
 * or a StreamNode. Children are kept twice: in an ordered list for iteration and in a name-keyed
 * map for lookup. Each change (add, rename, remove) first alters the underlying DirectoryEntry,
 * then updates the DocumentSource registration and the two local collections, which must stay in
 * step.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FolderNode extends ArchiveNode implements ZipArchive, ValueSource, Iterable<ZipEntry> {
   /**
    * The root gets a fresh Table; every other folder's table is chained to its parent's table plus
    * its own name.
    */
   private Table table;

   private DocumentSource source;

   private ArrayList<ZipEntry> children;

   private Map<String, ZipEntry> childMap;

   public boolean isLazy() {
      return false;
   }

   public Table getTable() {
      return this.table;
   }

   @Override
   public boolean isDirectory() {
      return true;
   }

   public FolderNode(DirectoryEntry entry, DocumentSource manager, FolderNode parent) {
      super(entry, parent);

      if (parent == null) {
         this.table = new Table();
      } else {
         this.table = new Table(parent.table, new String[] { entry.getName() });
      }

      this.source = manager;

      this.childMap = new HashMap<String, ZipEntry>();
      this.children = new ArrayList<ZipEntry>();

      // The whole subtree is built eagerly here; each child FolderNode gets this as parent, so its
      // table chains to this one.
      Iterator it = entry.getChildren();

      while (it.hasNext()) {
         ChildEntry childEntry2 = (ChildEntry) it.next();

         ZipEntry node = null;

         if (childEntry2.isDirectory()) {
            node = new FolderNode((DirectoryEntry) childEntry2, manager, this);
         } else {
            node = new StreamNode((StreamEntry) childEntry2, this);
         }

         this.children.add(node);
         // Keyed by node name: with duplicate names the map keeps the later node while the list
         // holds both.
         this.childMap.put(node.getName(), node);
      }
   }

   public Object[] getValues() {
      return new Object[0];
   }

   public void setAttributes(Attributes attributes) {
      this.getEntry().setAttributes(attributes);
   }

   public ZipArchive addDirectory(String fileName) throws IOException {
      DirectoryEntry entry = new DirectoryEntry(fileName);
      FolderNode result = new FolderNode(entry, this.source, this);

      ((DirectoryEntry) this.getEntry()).addEntry(entry);

      this.source.register(entry);

      this.children.add(result);
      // The map key is the fileName argument, not a name read back from the entry.
      this.childMap.put(fileName, result);

      return result;
   }

   public boolean rename(String oldName, String newName) {
      boolean result = false;
      ArchiveNode node = (ArchiveNode) this.childMap.get(oldName);

      if (node != null) {
         // The entry decides whether the rename succeeds; only then is the map rekeyed, using the
         // name the entry reports afterwards, while the list keeps the same node object.
         result = ((DirectoryEntry) this.getEntry()).rename(node.getEntry(), newName);

         if (result) {
            this.childMap.remove(oldName);
            this.childMap.put(node.getEntry().getName(), node);
         }
      }

      return result;
   }

   @Override
   public boolean isEmpty() {
      return this.isRoot();
   }

   /**
    * True exactly when the folder has no children, so isEmpty gives the same answer.
    */
   public boolean isRoot() {
      return this.children.isEmpty();
   }

   public int childCount() {
      return this.children.size();
   }

   public Iterator<ZipEntry> iterator2() {
      return this.children.iterator();
   }

   public CountedSource addFile(String fileName, int completion, ContentCallback cb) throws IOException {
      return this.addFile(new FileRequest(fileName, completion, this.table, cb));
   }

   public Attributes getAttributes() {
      return this.getEntry().getAttributes();
   }

   public Iterator<ZipEntry> iterator() {
      return this.iterator2();
   }

   public CountedSource addFile(String fileName, InputStream stream) throws IOException {
      return this.addFile(new FileRequest(fileName, stream));
   }

   public CountedSource addFile(FileRequest request) throws IOException {
      StreamEntry entry = request.getEntry();
      StreamNode node = new StreamNode(entry, this);
      ((DirectoryEntry) this.getEntry()).addEntry(entry);

      // Unlike addDirectory, the whole request is registered rather than the entry.
      this.source.register(request);

      this.children.add(node);
      this.childMap.put(entry.getName(), node);

      return node;
   }

   public String getDisplayName() {
      return getName();
   }

   /**
    * Snapshot list: this folder's own entry first, then each child node, so later changes do not
    * affect the returned iterator.
    */
   public Iterator valueIterator() {
      List list = new ArrayList();
      list.add(getEntry());

      for (Iterator it = this.children.iterator(); it.hasNext();) {
         list.add(it.next());
      }

      return list.iterator();
   }

   public boolean remove(ArchiveNode child) {
      boolean result = ( (DirectoryEntry) getEntry() ).remove(child.getEntry());

      if (result) {
         this.children.remove(child);
         this.childMap.remove(child.getName());
         this.source.unregister(child);
      }

      return result;
   }

   public DocumentSource getSource() {
      return this.source;
   }

   public LittleEndianInputStream openStream(String fileName) throws IOException {
      // Unknown or null names raise FileNotFoundException inside getEntry; an existing entry that
      // is not a file raises IOException.
      ZipEntry entry = this.getEntry(fileName);

      if (!entry.isFile()) {
         throw new IOException(TextResources.decode("") + fileName
               + Distribution4.decode(""));
      }

      return new LittleEndianInputStream((CountedSource) entry);
   }

   public ZipEntry getEntry(String fileName) throws FileNotFoundException {
      ZipEntry entry = null;

      if (fileName != null) {
         // Lookup covers direct children only; names are not split into paths.
         entry = this.childMap.get(fileName);
      }

      if (entry == null) {
         throw new FileNotFoundException(TextResources.decode("") + fileName + "");
      }

      return entry;
   }
}
