package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

/** A folder of ZipEntries, which is itself an entry.
 *
 * @see ZipEntry
 */
public interface ZipArchive extends ZipEntry, Iterable<ZipEntry> {

  /** Return an iterator over the entries of this folder.
   */
  Iterator<ZipEntry> iterator2();

  /**
   * Gets an archive entry with the given name.
   *
   * @param n an archive entry name to search for
   * @return the entry
   * @throws FileNotFoundException on failure.
   */
  ZipEntry getEntry(String n) throws FileNotFoundException;

  /**
   * Return the tree this archive belongs to.
   *
   * @return the tree
   */
  Attributes getAttributes();

  /**
   * Adds a folder to this instance.
   *
   * @param n the name of a directory to add
   * @return an object for the new directory
   * @throws IOException on failure.
   */
  ZipArchive addDirectory(String n) throws IOException;

  /**
   * Adds a file entry to this archive.
   *
   * @param n the name of a file to add
   * @param s data for the new entry
   * @return the added file
   * @throws IOException on failure.
   */
  CountedSource addFile(String n, InputStream s) throws IOException;

  /** Returns the number of entries. */
  int childCount();

  void setAttributes(Attributes replacement);

  /**
   * Adds a file entry to this archive from the given data.
   *
   * @param n the name of a file to add
   * @param size the size of the file
   * @param data the content of the file
   * @return the added file
   * @throws IOException on failure.
   */
  CountedSource addFile(String n, int size, ContentCallback data) throws IOException;

  /** Return true if this archive is the root of the tree. */
  boolean isRoot();
}
