/*
 * Record made of a header, a table of segment items and a typed payload, which it reads from and
 * writes to a binary stream. The reading constructor consumes the fields in the same order writeTo
 * emits them: kind, version, timestamp, segment count, length and flags, then the segments and the
 * payload. The kind code (2, 3 or 4) follows the payload class, and setPayload keeps kind and
 * length in step with the payload.
 */
package unnamed;

/**
 * Record containing a data stream.
 */
public final class StreamRecord extends RecordBase {
    public final static short SIGNATURE = (short) 0x0868;

    @Override
    public Object clone() {
        return copy();
    }

    private RecordHeader header;
    private Item[] segments; /* segment table items */
    private int kind;
    private long length;
    private byte version;
    private long timestamp;
    private int flags;
    private Payload payload;

    public void setPayload(Payload payload) {
        this.payload = payload;
        if (payload instanceof ShortPayload) {
            this.kind = 2;
        }
        if (payload instanceof MediumPayload) {
            this.kind = 3;
        }
        if (payload instanceof LongPayload) {
            this.kind = 4;
        }
        // Only kind 3 records a length, taken from the payload size; other kinds store 0. A
        // payload of none of the three classes keeps the previous kind.
        this.length = (kind == 3) ? this.payload.getSize() : 0;
    }



    @Override
    public String toString() {
        StringBuffer a = new StringBuffer();
        a.append(Labels.decode(""));
        a.append(LineSegment.decodeText(""));
        return a.toString();
    }

    @Override
    public int getSize() {
        // The size is 27 fixed bytes plus 8 per segment plus the payload; for example, 2 segments
        // and a 100-byte payload give 143.
        return 27 + (segments.length * 8)
                + payload.getSize();
    }

    public int getKind() {
        return kind;
    }

    public StreamRecord() {
        header = new RecordHeader();
        header.setValue(SIGNATURE);
    }

    @Override
    public short getTypeCode() {
        return SIGNATURE;
    }

    public Payload getPayload() {
        return payload;
    }

    @Override
    public void writeTo(DataWriter output) {
        header.write(output);

        output.writeShort(kind);
        output.writeByte(version);
        // Timestamp and length are held as unsigned 32-bit values in longs and are truncated back
        // to int on write.
        output.writeInt((int) this.timestamp);
        output.writeShort(segments.length);
        output.writeInt((int) this.length);
        output.writeShort(flags);

        for (int i = 0; i < segments.length; i++) {
            segments[i].write(output);
        }

        payload.write(output);
    }

    public void setSegments(Item[] items) {
        segments = items;
    }

    public void setLength(long l) {
        this.length = l;
    }

    public Item[] getSegments() {
        return segments;
    }

    public StreamRecord(final DataReader input) {
        header = new RecordHeader(input);
        kind = input.readUnsignedShort();
        version = input.readByte();
        // Masking with 0xFFFFFFFF keeps the 32-bit value unsigned when it is widened to long.
        timestamp = input.readInt() & 0xFFFFFFFFL;
        int nsegs = input.readShort();
        length = input.readInt() & 0xFFFFFFFFL;
        flags = input.readUnsignedShort();

        segments = new Item[nsegs];
        for (int i = 0; i < segments.length; i++) {
            segments[i] = new Item(input);
        }
        // The kind selects the payload class; an unknown kind is reported on stderr and the
        // payload stays null.
        switch (kind) {
        case 2:
            payload = new ShortPayload(input);
            break;
        case 3:
            payload = new MediumPayload(input);
            break;
        case 4:
            payload = new LongPayload(input);
            break;
        default:
            System.err.println(Labels.decode("")+kind+LineSegment.decodeText(""));
        }
    }

    public long getLength() {
        return length;
    }
}
