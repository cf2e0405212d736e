package unnamed;

/** What reading one element from a bit stream through a decoding tree gives. */
public class ReadResult {
}
