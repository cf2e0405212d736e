package unnamed;

/** Where the stored segments of an embedded image come from. */
public interface ImageSegmentSource {
}
