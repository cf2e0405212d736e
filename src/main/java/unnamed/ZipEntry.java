package unnamed;

/** A file or folder entry in a ZipArchive.
 *
 * @see ZipArchive
 */

public interface ZipEntry {

  /** Returns true if the entry matches the given name. */
  boolean matchesName(String n);

  /** Return the name of this entry.
   * @return the name of this entry.
   */
  String getName();

  /**
   * Return the ZipArchive containing this entry.
   * @return the containing archive.
   */
  ZipArchive getParent();

  boolean isFile();

  /** Return true if the entry is a folder, false otherwise. */
  boolean isDirectory();

  boolean isNew();

}
