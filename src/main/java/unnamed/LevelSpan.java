/*
 * Reads six 16-bit fields in order and writes them back in that order, which is why getSize is
 * always 12. The three option values live in one int and are reached through BitCodec masks, so
 * each setter changes only its own bits. A span made with the no-argument constructor covers
 * column 0 to 0 with the default width and format and no options set.
 */
package unnamed;

/**
 * The column info record (type 125): a span of columns (start to end) with their width (id), format index (type)
 * and options: hidden (visible), outline level 0..7 and collapsed (restart).
 */
public final class LevelSpan extends RecordBase {
    public static final short TYPE_CODE = 125;
    private static final BitCodec HIDDEN = BitCodecFactory.getInstance(0x0001);
    /**
     * Bits 8 to 10, three bits, so levels run from 0 to 7.
     */
    private static final BitCodec LEVEL = BitCodecFactory.getInstance(0x0700);
    private static final BitCodec COLLAPSED = BitCodecFactory.getInstance(0x1000);

    private int start;
    private int end;
    /**
     * Default width for a span made with the no-argument constructor; the reading constructor
     * replaces it.
     */
    private int id = 2275;
    private short type = 15;
    private int options;
    /**
     * Kept only so writeTo puts back what was read; no method reads or sets it.
     */
    private int reserved;

    public LevelSpan() {
    }

    public LevelSpan(DataReader in) {
        start = in.readUnsignedShort();
        end = in.readUnsignedShort();
        id = in.readUnsignedShort();
        type = in.readShort();
        options = in.readUnsignedShort();
        reserved = in.readUnsignedShort();
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    /** Returns the width, in 1/256 of a character. */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /** Returns the format index. */
    public short getType() {
        return type;
    }

    public void setType(short type) {
        this.type = type;
    }

    public int getLevel() {
        return LEVEL.getValue(options);
    }

    public void setLevel(short level) {
        options = LEVEL.setValue(options, level);
    }

    /** Tells whether the columns are hidden. */
    public boolean isVisible() {
        // True when bit 0, the hidden bit, is set; setVisible(true) sets that bit and so hides the
        // columns.
        return HIDDEN.isSet(options);
    }

    public void setVisible(boolean hidden) {
        options = HIDDEN.setBoolean(options, hidden);
    }

    /** Tells whether the outline group that ends before these columns is collapsed. */
    public boolean isRestart() {
        return COLLAPSED.isSet(options);
    }

    public void setRestart(boolean collapsed) {
        options = COLLAPSED.setBoolean(options, collapsed);
    }

    public boolean contains(int column) {
        // Both ends count: a span from 3 to 5 contains 3, 4 and 5.
        return start <= column && column <= end;
    }

    /** Tells whether the other span starts right after this one. */
    public boolean isAdjacentTo(LevelSpan other) {
        // Checks one direction only: if this span runs from 3 to 5 and the other starts at 6 it is
        // true, but with the two swapped it is false.
        return end == other.start - 1;
    }

    /** Tells whether the other span has the same width, format and options. */
    public boolean hasSameFormat(LevelSpan other) {
        // Compares the whole options word, so hidden, level and collapsed must all match; start,
        // end and reserved are not compared.
        return id == other.id && type == other.type && options == other.options;
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public int getSize() {
        return 12;
    }

    @Override
    public void writeTo(DataWriter out) {
        out.writeShort(start);
        out.writeShort(end);
        out.writeShort(id);
        out.writeShort(type);
        out.writeShort(options);
        out.writeShort(reserved);
    }

    @Override
    public Object clone() {
        return copy();
    }
}
