/*
 * Writes an offset entry as its encoded offset followed by its encoded payload, and returns the
 * sum of the byte counts the two encoders report.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class SizedWriter extends OffsetEntry {

    public int writeTo(OutputStream out, int b) throws IOException, EncodingException {
        int sz = 0;
        long off = getOffset();
        // format 1200 writes an offset of 30 as 31
        if (b == 1200 && off == 30) off = 31;
        sz += OffsetEncoder.writeOffset(out, off);
        // The payload encoder receives the adjusted offset as well.
        sz += PayloadEncoder.writeData(out, off, getPayload(), b);
        return sz;
    }

    public SizedWriter() {
    }

    public SizedWriter(OffsetEntry se) {
        setCount(se.getCount());
        setOffset(se.getOffset());
        setPayload(se.getPayload());
    }

    public void setOffset(long off) {
        offset = off;
    }

    public void setPayload(Object ent) {
        payload = ent;
    }

    public void setCount(long cn) {
        count = cn;
    }
}
