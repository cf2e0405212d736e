package unnamed;

/** Settings handed to a {@link DecoderBase}. */
public class DecoderOptions {
}
