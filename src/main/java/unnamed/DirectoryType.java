package unnamed;

/** A kind of TIFF directory (IFD0, EXIF, GPS, ...) that a tag belongs in. */
public class DirectoryType {
}
