/*
 * The flag, fixed at construction, tells subclasses to write raw binary rather than plain text.
 */
package unnamed;

/** Base of the portable bitmap writers: plain text or binary (raw) output. */
public abstract class BitmapWriterBase {
    protected final boolean binary;

    public BitmapWriterBase(boolean binary) {
        this.binary = binary;
    }
}
