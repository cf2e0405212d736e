/*
 * Extends ImageInputStream with range, seek, strictness and buffer controls, whose offsets,
 * lengths, positions and counts are annotated as nonnegative.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.Nonnegative;
import javax.imageio.stream.ImageInputStream;

public interface ImageSourceStream extends ImageInputStream {
    void finish();
    void setRange(@Nonnegative int offset, @Nonnegative int length);
    void seekTo(@Nonnegative long position);
    void setStrict(boolean strict);

    @Nonnegative
    long getBufferLimit();

    /**
     * The only added method that declares IOException.
     */
    void discard(@Nonnegative final int consumed) throws IOException;
}
