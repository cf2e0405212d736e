/*
 * Abstract callback that is told how many bytes a reader skips in an image stream.
 */
package unnamed;

import java.io.IOException;

/** Told when a reader skips bytes of a raw image stream. */
public abstract class SeekListenerBase {
    public abstract void skip(ImageSourceStream iis, long bytes) throws IOException;
}
