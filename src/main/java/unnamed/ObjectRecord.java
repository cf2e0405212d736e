/*
 * Reads a drawing object's sub-records from a stream into a list. The common sub-record becomes an
 * ObjectInfoRecord, reading stops at the end sub-record, and every other type is wrapped in a
 * Literal. Writing serializes each part, header included, through byteCount and transferBytes, so
 * getSize is the sum of those counts.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Object record (type 0x5D) of a drawing object: a list of sub-records, each written like a record
 * (2-byte type, 2-byte size, data), the last one being the end sub-record.
 */
public final class ObjectRecord extends RecordBase {
    public static final short TYPE_CODE = 0x5D;
    private final List<RecordBase> parts = new ArrayList<>();

    public ObjectRecord() {
    }

    public ObjectRecord(DataReader in) {
        // A sub-record header needs 4 bytes; if fewer remain, the loop ends even without an end
        // sub-record.
        while (in.available() >= 4) {
            short type = in.readShort();
            byte[] data = new byte[in.readUnsignedShort()];
            in.readFully(data);
            if (type == EndSubRecord.TYPE_CODE) {
                parts.add(new EndSubRecord());
                // The end sub-record's data was already read above, and nothing after it is parsed
                // as a sub-record.
                break;
            }
            parts.add(type == ObjectInfoRecord.TYPE_CODE ? new ObjectInfoRecord(data) : new Literal(type, data));
        }
        in.readBytes();
    }

    public void add(RecordBase part) {
        parts.add(part);
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public int getSize() {
        int size = 0;
        for (RecordBase part : parts) {
            size += part.byteCount();
        }
        return size;
    }

    @Override
    public void writeTo(DataWriter out) {
        for (RecordBase part : parts) {
            // Uses a temporary array per part, so byteCount must match the number of bytes
            // transferBytes fills.
            byte[] bytes = new byte[part.byteCount()];
            part.transferBytes(0, bytes);
            out.write(bytes);
        }
    }

    @Override
    public Object clone() {
        return copy();
    }
}
