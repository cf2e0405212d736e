/*
 * Record with type code 2204 that keeps its raw payload bytes, writes them back exactly as read
 * and reports their length as its size, while exposing a 16-byte digest cut from that payload.
 */
package unnamed;

import java.util.Arrays;

public final class DigestSegment extends RecordBase {
    private static final byte[] ZERO_BLOCK = new byte[16];
    private byte[] data;
    public static final short TAG_ID = 2204;

    public boolean isZero() {
        // Compares a fresh copy of the digest with a 16-byte array of zeros.
        return Arrays.equals(getDigest(), ZERO_BLOCK);
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(SegmentTexts.decode("")).append(jj2000.j2k.Aux.b("")).append(SegmentTexts.decode(""));
        sb.append(Integer.toHexString(2204).toUpperCase() + jj2000.j2k.Aux.b(""));
        sb.append(SegmentTexts.decode("")).append(Timings.format(this.data)).append("\n");
        sb.append(jj2000.j2k.Aux.b("")).append(SegmentTexts.decode("")).append(jj2000.j2k.Aux.b(""));
        return sb.toString();
    }

    @Override
    public void writeTo(DataWriter dataWriter) {
        dataWriter.write(this.data);
    }

    public DigestSegment(DataReader reader) {
        this.data = reader.readBytes();
    }

    /**
     * Returns a new array on each call, so callers may modify it; the payload must be at least 28
     * bytes, or System.arraycopy throws IndexOutOfBoundsException.
     */
    public byte[] getDigest() {
        // 16 bytes starting at offset 12
        byte[] digest = new byte[16];
        System.arraycopy(this.data, 12, digest, 0, digest.length);
        return digest;
    }

    @Override
    public short getTypeCode() {
        return (short) 2204;
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public int getSize() {
        return this.data.length;
    }

    public DigestSegment(byte[] data) {
        this.data = data;
    }
}
