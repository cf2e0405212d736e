/*
 * Exception for a stream that ended before a whole value could be read.
 */
package unnamed;

import java.io.IOException;

/** Thrown when a stream ends before a whole value could be read. */
public class EndOfStreamException extends IOException {
    /**
     * The message is the count of bytes read, as decimal text.
     */
    public EndOfStreamException(int bytesRead) {
        super(Integer.toString(bytesRead));
    }
}
