/*
 * Keeps the options given at construction in a field its subclasses can read.
 */
package unnamed;

/** Base of the decoders; keeps the options they were made with. */
public abstract class DecoderBase {
    protected final DecoderOptions options;

    protected DecoderBase(DecoderOptions options) {
        this.options = options;
    }
}
