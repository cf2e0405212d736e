/*
 * Wraps a short array of channel samples; getChannels returns that same array, not a copy.
 */
package unnamed;

/** Raw pixel data: the samples of its channels. */
public class PixelData {
    private final short[] channels;

    public PixelData(short[] channels) {
        this.channels = channels;
    }

    public short[] getChannels() {
        return channels;
    }
}
