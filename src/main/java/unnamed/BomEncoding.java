/*
 * Pairs a byte prefix with a charset name; both fields are public and final, set once by the
 * constructor.
 */
package unnamed;

/** A character-code prefix of text field values and the charset it names. */
public class BomEncoding {
    public final byte[] bom;
    public final String charset;

    public BomEncoding(byte[] bom, String charset) {
        this.bom = bom;
        this.charset = charset;
    }
}
