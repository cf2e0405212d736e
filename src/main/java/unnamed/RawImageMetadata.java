/*
 * The constructor fills one ExifSubIfdDirectory from the header that HeaderLocator finds, and
 * RawImageHeader later seeks to that directory's data offset.
 */
package unnamed;

import java.io.IOException;

/** The metadata of a TIFF-based raw file: its image file directories. */
public class RawImageMetadata {
    private final ExifSubIfdDirectory exifDirectory = new ExifSubIfdDirectory();

    /** Reads the directories of the file from its start. */
    public RawImageMetadata(ImageSourceStream in) throws IOException {
        exifDirectory.writeEntries(in, HeaderLocator.locate(in, null));
    }

    /** The first directory, which the raw data hangs from. */
    public ExifSubIfdDirectory getExifDirectory() {
        return exifDirectory;
    }
}
