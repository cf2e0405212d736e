package unnamed;

/** A reader of one image file format. */
public interface ImageParser {
}
