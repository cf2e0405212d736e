/*
 * Reads the record from a DataReader and keeps one format and one packed RK value per cell. It
 * writes the same layout back, deriving the last column from the cell count. Values are unpacked
 * through IndirectToken.unpack only when asked for.
 */
package unnamed;

/** Record of several compact number cells in one row (type 189): first column, (format, RK value) pairs, last column. */
public final class ArrayToken extends RecordBase {
    public static final short TYPE_CODE = 189;
    private final int row;
    private final int firstColumn;
    private final int[] formats;
    private final int[] packed;

    /**
     * The arrays are stored as given, so both must have one entry per cell.
     */
    public ArrayToken(int row, int firstColumn, int[] formats, int[] packed) {
        this.row = row;
        this.firstColumn = firstColumn;
        this.formats = formats;
        this.packed = packed;
    }

    public ArrayToken(DataReader in) {
        row = in.readUnsignedShort();
        firstColumn = in.readUnsignedShort();
        // Everything after the row and first column, less the 2-byte last column, is 6-byte
        // (format, value) pairs; 20 bytes left give (20 - 2) / 6 = 3 cells.
        int n = (in.available() - 2) / 6;
        formats = new int[n];
        packed = new int[n];
        for (int i = 0; i < n; i++) {
            formats[i] = in.readUnsignedShort();
            packed[i] = in.readInt();
        }
        // The stored last column is read only to consume it; writeTo recomputes it.
        in.readUnsignedShort();
    }

    public int getRow() {
        return row;
    }

    public int getFirstColumn() {
        return firstColumn;
    }

    public int getCount() {
        return packed.length;
    }

    public int getFormat(int i) {
        return formats[i];
    }

    public double getValue(int i) {
        return IndirectToken.unpack(packed[i]);
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public int getSize() {
        // Row, first column and last column take 2 bytes each, plus 6 per cell: 3 cells give 24.
        return 6 + 6 * packed.length;
    }

    @Override
    public void writeTo(DataWriter out) {
        out.writeShort(row);
        out.writeShort(firstColumn);
        for (int i = 0; i < packed.length; i++) {
            out.writeShort(formats[i]);
            out.writeInt(packed[i]);
        }
        // A first column of 4 with 3 cells writes 6.
        out.writeShort(firstColumn + packed.length - 1);
    }

    @Override
    public Object clone() {
        // Copies both arrays, so the clone shares no arrays with this record.
        return new ArrayToken(row, firstColumn, formats.clone(), packed.clone());
    }
}
