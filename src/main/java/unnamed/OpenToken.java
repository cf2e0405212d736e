/*
 * Holds a substream's opening record: two required 16-bit fields and four optional ones, read from
 * a DataReader or given directly, and written back as a fixed 16-byte body. Only the kind is
 * exposed, and clone copies all six values into a new object.
 */
package unnamed;

/** Beginning-of-file record (type 2057): starts a substream and tells its version and kind. */
public final class OpenToken extends RecordBase {
    public static final short TYPE_CODE = 2057;
    private final int version;
    private final int kind;
    private final int build;
    private final int year;
    private final int history;
    private final int required;

    public OpenToken(int version, int kind, int build, int year, int history, int required) {
        this.version = version;
        this.kind = kind;
        this.build = build;
        this.year = year;
        this.history = history;
        this.required = required;
    }

    public OpenToken(DataReader in) {
        version = in.readShort();
        kind = in.readShort();
        // Each optional field is read only when enough bytes remain and is 0 otherwise, so a
        // record that stops right after kind still parses; history and required each need 4 bytes.
        build = in.available() >= 2 ? in.readShort() : 0;
        year = in.available() >= 2 ? in.readShort() : 0;
        history = in.available() >= 4 ? in.readInt() : 0;
        required = in.available() >= 4 ? in.readInt() : 0;
    }

    /** Returns the kind of substream (workbook, worksheet, chart ...). */
    public int getKind() {
        return kind;
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public int getSize() {
        // Four 2-byte fields and two 4-byte ints, 2+2+2+2+4+4 = 16, the same bytes writeTo emits.
        return 16;
    }

    @Override
    public void writeTo(DataWriter out) {
        out.writeShort(version);
        out.writeShort(kind);
        out.writeShort(build);
        out.writeShort(year);
        out.writeInt(history);
        out.writeInt(required);
    }

    @Override
    public Object clone() {
        return new OpenToken(version, kind, build, year, history, required);
    }
}
