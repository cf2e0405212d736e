/*
 * Every call builds a new codec; instances are not shared.
 */
package unnamed;

/** Hands out the bit codec of a mask. */
public final class BitCodecFactory {
    private BitCodecFactory() {
    }

    public static BitCodec getInstance(int mask) {
        return new BitCodec(mask);
    }
}
