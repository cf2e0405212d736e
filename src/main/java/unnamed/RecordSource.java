/*
 * Supplies one directory block's raw bytes through getData.
 */
package unnamed;

/** A block of a compound document's directory, read as bytes. */
public interface RecordSource {
    byte[] getData();
}
