/*
 * Feeds every written chunk into a ByteTransform, through update when flag is true and process
 * otherwise, then forwards whatever bytes the transform reports as available to the wrapped
 * stream. close sends a length of -1 through the same method to mark the end, flushes the
 * remaining output and closes the wrapped stream.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class TransformOutputStream extends FilterOutputStream {
    private final byte[] oneByte = new byte[1];
    private final ByteTransform transform;
    private final boolean flag;

    public TransformOutputStream(OutputStream out, ByteTransform transform, boolean flag) {
        super(out);
        this.transform = transform;
        this.flag = flag;
    }

    /**
     * Reads at most one available() batch per call. The wrapped stream is flushed only from flush,
     * not after each write.
     */
    private void drain(boolean usedUpAll) throws IOException {
        int maybeMore = this.transform.available();
        if (maybeMore > 0) {
            byte[] tmp = new byte[maybeMore];
            int real = this.transform.read(tmp, 0, maybeMore);
            if (real > 0) {
                this.out.write(tmp, 0, real);
            }
        }
        if (usedUpAll)
            this.out.flush();
    }

    public void write(int b) throws IOException {
        // One array is reused for single bytes; close also passes it, with length -1.
        this.oneByte[0] = (byte) b;
        this.write(this.oneByte, 0, 1);
    }

    public void write(byte[] buffer, int offset, int length) throws IOException {
        if (buffer == null)
            throw new NullPointerException();
        if (offset < 0 || length < 0 || offset > buffer.length || offset + length > buffer.length)
            throw new IndexOutOfBoundsException();
        if (length > 0) {
            if (flag) {
                this.transform.update(buffer, offset, length);
            } else {
                this.transform.process(buffer, offset, length);
            }
            this.drain(false);
        }
    }

    public void close() throws IOException {
        if (this.flag) {
            this.transform.update(this.oneByte, 0, -1);
        } else {
            this.transform.process(this.oneByte, 0, -1);
        }
        this.flush();
        this.out.close();
    }

    public void flush() throws IOException {
        this.drain(true);
    }
}
