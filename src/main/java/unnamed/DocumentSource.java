/*
 * Parses a whole compound document held in memory into a tree rooted at a FolderNode, or starts an
 * empty tree, and tracks which entries were added later. The reading constructor checks the header
 * and collects the FAT sector numbers from the header and the DIFAT chain. It then builds the FAT
 * and reads the directory, the mini stream and the mini FAT, and fill walks the directory tree to
 * create the entries. offset and chain turn sector numbers into bytes, and register, unregister
 * and isNew share the added set.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** A compound (OLE2) document read into memory: a tree of storages and streams. */
public class DocumentSource {
   /**
    * Compared with the first 8 bytes of the input, read as a little-endian long.
    */
   private static final long SIGNATURE = 0xE11AB1A1E011CFD0L;
   private final FolderNode root;
   /**
    * Entries registered after loading; isNew answers from this set, and unregister drops entries
    * from it again.
    */
   private final Set<ChildEntry> added = new HashSet<>();

   /** An empty document. */
   public DocumentSource() {
      root = new FolderNode(new DirectoryEntry("Root Entry"), this, null);
   }

   /** Reads a compound document. */
   public DocumentSource(InputStream in) throws IOException {
      // The whole stream is read at once; every later access uses an absolute offset into this
      // buffer.
      ByteBuffer b = ByteBuffer.wrap(in.readAllBytes()).order(ByteOrder.LITTLE_ENDIAN);
      // 512 bytes is the header size, so smaller input could not hold the header fields read
      // below.
      if (b.capacity() < 512 || b.getLong(0) != SIGNATURE) {
         throw new IOException("not a compound document");
      }
      // The sizes are powers of two: a shift of 9 gives 512-byte sectors, and the mini sector size
      // is found the same way from 0x20.
      int shift = b.getShort(0x1E), sector = 1 << shift;
      // Streams smaller than cutoff are read from the mini stream rather than from FAT chains.
      int miniSector = 1 << b.getShort(0x20), cutoff = b.getInt(0x38);
      List<Integer> fatSectors = new ArrayList<>();
      // The header holds up to 109 FAT sector numbers from 0x4C; the total count wanted is at
      // 0x2C.
      for (int i = 0; i < 109 && fatSectors.size() < b.getInt(0x2C); i++) {
         fatSectors.add(b.getInt(0x4C + 4 * i));
      }
      // Further FAT sector numbers come from the chain starting at 0x44, at most the count at 0x48
      // sectors long. Each sector's last int links to the next, and a negative link ends the loop.
      for (int s = b.getInt(0x44), n = b.getInt(0x48); n-- > 0 && s >= 0; s = b.getInt(offset(s, shift) + sector - 4)) {
         for (int i = 0; i < sector / 4 - 1 && fatSectors.size() < b.getInt(0x2C); i++) {
            fatSectors.add(b.getInt(offset(s, shift) + 4 * i));
         }
      }
      // Each FAT sector holds sector / 4 entries, e.g. 128 for 512-byte sectors, so entry 300 is
      // slot 44 of the third FAT sector.
      int[] fat = new int[fatSectors.size() * sector / 4];
      for (int i = 0; i < fat.length; i++) {
         fat[i] = b.getInt(offset(fatSectors.get(i / (sector / 4)), shift) + 4 * (i % (sector / 4)));
      }
      // The directory chain is read whole. Entry 0 is the root, and its start and size at 0x74 and
      // 0x78 locate the mini stream.
      byte[] dir = chain(b, fat, b.getInt(0x30), sector, shift, -1);
      ByteBuffer d = ByteBuffer.wrap(dir).order(ByteOrder.LITTLE_ENDIAN);
      byte[] miniStream = chain(b, fat, d.getInt(0x74), sector, shift, d.getInt(0x78));
      // The mini FAT is read whole and unpacked into little-endian ints, one link per mini sector.
      byte[] miniFatBytes = chain(b, fat, b.getInt(0x3C), sector, shift, -1);
      int[] miniFat = new int[miniFatBytes.length / 4];
      ByteBuffer.wrap(miniFatBytes).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer().get(miniFat);
      DirectoryEntry top = new DirectoryEntry(name(d, 0));
      top.setAttributes(new Attributes(Arrays.copyOfRange(dir, 0x50, 0x60)));
      // The root's child id at 0x4C leads to the top-level entries.
      fill(top, d.getInt(0x4C), d, b, fat, sector, shift, miniStream, miniFat, miniSector, cutoff);
      root = new FolderNode(top, this, null);
   }

   /**
    * Sector n starts at (n + 1) << shift because the header fills the first sector's worth of
    * bytes; with shift 9, sector 0 is at 512 and sector 3 at 2048.
    */
   private static int offset(int sector, int shift) {
      return (sector + 1) << shift;
   }

   /** The bytes of a sector chain, cut to size (all when size < 0). */
   private static byte[] chain(ByteBuffer b, int[] fat, int start, int sector, int shift, int size) {
      byte[] out = new byte[0];
      for (int s = start, n = 0; s >= 0 && n <= fat.length; s = fat[s], n++) {
         out = Arrays.copyOf(out, out.length + sector);
         b.get(offset(s, shift), out, out.length - sector, Math.min(sector, b.capacity() - offset(s, shift)));
      }
      return size < 0 ? out : Arrays.copyOf(out, size);
   }

   /**
    * The byte length at 0x40 counts the 2-byte terminator, so "Root Entry" stores 22 and 20 bytes
    * are decoded as UTF-16LE. The length is capped at 64 and never goes below 0.
    */
   private static String name(ByteBuffer d, int at) {
      int len = Math.max(0, Math.min(64, d.getShort(at + 0x40)) - 2);
      return new String(d.array(), at, len, StandardCharsets.UTF_16LE);
   }

   /** Adds the entries of the sibling tree under the given directory entry id, in tree order. */
   private void fill(DirectoryEntry parent, int id, ByteBuffer d, ByteBuffer b, int[] fat, int sector, int shift,
         byte[] mini, int[] miniFat, int miniSector, int cutoff) {
      if (id < 0 || id * 128 >= d.capacity()) {
         return;
      }
      int at = id * 128;
      fill(parent, d.getInt(at + 0x44), d, b, fat, sector, shift, mini, miniFat, miniSector, cutoff);
      int type = d.get(at + 0x42), start = d.getInt(at + 0x74), size = d.getInt(at + 0x78);
      // A storage's own subtree is filled before it is added to its parent. Types other than 1 and
      // 2 add nothing.
      if (type == 1) {
         DirectoryEntry e = new DirectoryEntry(name(d, at));
         e.setAttributes(new Attributes(Arrays.copyOfRange(d.array(), at + 0x50, at + 0x60)));
         fill(e, d.getInt(at + 0x4C), d, b, fat, sector, shift, mini, miniFat, miniSector, cutoff);
         parent.addEntry(e);
      } else if (type == 2) {
         byte[] data;
         // Small streams are copied one mini sector at a time; size 100 with 64-byte mini sectors
         // copies 64 bytes, then 36.
         if (size < cutoff) {
            data = new byte[size];
            for (int s = start, pos = 0; pos < size && s >= 0; s = miniFat[s], pos += miniSector) {
               System.arraycopy(mini, s * miniSector, data, pos, Math.min(miniSector, size - pos));
            }
         } else {
            data = chain(b, fat, start, sector, shift, size);
         }
         parent.addEntry(new StreamEntry(name(d, at), data));
      }
      fill(parent, d.getInt(at + 0x48), d, b, fat, sector, shift, mini, miniFat, miniSector, cutoff);
   }

   public FolderNode getRoot() {
      return root;
   }

   /** Same as {@link #getRoot()}. */
   public FolderNode getFolder() {
      return root;
   }

   /** Adds a stream to the root storage. */
   public CountedSource putEntry(InputStream in, String name) throws IOException {
      return root.addFile(name, in);
   }

   /** Notes a storage added after reading. */
   public void register(DirectoryEntry entry) {
      added.add(entry);
   }

   /** Notes a stream added after reading. */
   public void register(FileRequest request) {
      added.add(request.getEntry());
   }

   /** Forgets a removed entry. */
   public void unregister(ArchiveNode node) {
      // Removing an entry that was never registered leaves the set unchanged.
      added.remove(node.getEntry());
   }

   /** True for an entry added after reading. */
   public boolean isNew(ChildEntry entry) {
      return added.contains(entry);
   }
}
