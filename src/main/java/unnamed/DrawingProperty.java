/*
 * Packs a 14-bit property number and two flag bits into one short id; the accessors unpack them
 * with masks. Subclasses write the 6-byte table entry and any complex data.
 */
package unnamed;

/**
 * A drawing (Escher) property: its id is a 14-bit property number, bit 14 tells that the value
 * is a picture id, bit 15 that the property has complex data after the property table.
 */
public abstract class DrawingProperty {
    private final short id;

    protected DrawingProperty(short id) {
        this.id = id;
    }

    /**
     * Flag bits are ORed above the number: number 0x104 with resource set gives 0x4104, and with
     * flagged set as well the short becomes negative.
     */
    protected DrawingProperty(short number, boolean flagged, boolean resource) {
        this((short) (number | (flagged ? 0x8000 : 0) | (resource ? 0x4000 : 0)));
    }

    public short getId() {
        return id;
    }

    public short getNumber() {
        // The mask drops both flag bits, so 0x4104 gives 0x104.
        return (short) (id & 0x3FFF);
    }

    /** Tells whether the property has complex data. */
    public boolean isFlagged() {
        return (id & 0x8000) != 0;
    }

    /** Tells whether the value is a picture id. */
    public boolean isResource() {
        return (id & 0x4000) != 0;
    }

    /** Returns the bytes of the property: 6 in the table and its complex data. */
    public int getSize() {
        return 6;
    }

    /** Writes the property's 6-byte table entry; returns the bytes written. */
    public abstract int writeTo(byte[] data, int offset);

    /** Writes the property's complex data; returns the bytes written. */
    public abstract int readFrom(byte[] data, int offset);
}
