/*
 * Fixed part of the range records: the Match range is read from a reader or passed in.
 * transferBytes writes it ahead of the subclass data. byteCount and the length field both build on
 * the subclass's getSize, so the two stay consistent.
 */
package unnamed;

/**
 * Base of the records holding something shared by a range of cells: the record's data is the
 * range, then the data that the subclass sizes (getSize) and writes (writeTo).
 */
public abstract class Result extends RecordBase {
    private final Match match;

    protected Result(Match match) {
        this.match = match;
    }

    protected Result(DataReader in) {
        this.match = new Match(in);
    }

    public final Match getMatch() {
        return match;
    }

    /** Tells whether a cell lies in the range. */
    public final boolean isInRange(int row, int column) {
        // All bounds are inclusive: getX and getY limit the row, and getWidth and getHeight limit
        // the column.
        return match.getX() <= row && row <= match.getY() && match.getWidth() <= column && column <= match.getHeight();
    }

    /** Tells whether the cell is the range's first (top left) cell. */
    public final boolean accepts(int row, int column) {
        return getMatch().getX() == row && getMatch().getWidth() == column;
    }

    @Override
    public int byteCount() {
        return 10 + getSize();
    }

    @Override
    public int transferBytes(int pos, byte[] dst) {
        DataWriter out = new DataWriter(dst, pos);
        out.writeShort(getTypeCode());
        // The length field counts 6 range bytes plus getSize. Adding the 4 bytes of the type and
        // length fields gives byteCount; for example, getSize 8 gives length 14 and 18 bytes in
        // all.
        out.writeShort(6 + getSize());
        match.write(out);
        writeTo(out);
        return byteCount();
    }
}
