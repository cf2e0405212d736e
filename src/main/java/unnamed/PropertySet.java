package unnamed;

/** A property-set stream of a compound document, kept as its bytes. */
public class PropertySet {
    /** The whole stream: header, section list and sections. */
    protected byte[] data;
}
