package unnamed;

import solvazo.ArrayMath;

/**
 * <p/>
 * A base record is all classes stored in the record stream inherit from. It has
 * basic information like the offset, the size and the flags.
 * <p/>
 */
public abstract class BaseRecord extends RecordBase implements ShortSettable {

    private int size;
    private int flags;
    private int offset;

    /**
     * Set the size of this record.
     *
     * @param size the size of this record.
     */
    public final void setSize(final short size) {
        this.size = size;
    }

    /**
     * Set the flags for the record
     *
     * @param flags the flags for the record.
     */
    public final void setFlags(final short flags) {
        this.flags = flags;
    }

    /**
     * Gets a human readable record name.
     *
     * @return a human readable record name.
     */
    public abstract String getName();

    /**
     * Appends additional output specific for this record.
     *
     * @param out the string buffer to append.
     */
    public abstract void appendDetails(StringBuilder out);

    /**
     * Gets the size of this record.
     *
     * @return the size of this record.
     */
    @Override
    public final int getSize() {
        return 6 + this.getPayloadSize();
    }

    /**
     * Gets the position of this record in the file.
     *
     * @return the position of this record in the file.
     */
    public final int getOffset() {
        return this.offset;
    }

    /**
     * Gets the flags of this record.
     *
     * @return the flags of this record.
     */
    public final short getFlags() {
        return (short) this.flags;
    }

    /**
     * Gets the size in bytes of this record.
     *
     * @return the size in bytes of this record.
     */
    public final short getSizeField() {
        return (short) this.size;
    }

    /**
     * Default ctor
     */
    public BaseRecord() {
    }

    /**
     * Reads the record header.
     *
     * @param in the record stream to read from
     */
    public BaseRecord(final DataReader in) {
        this.offset = in.readShort();
        this.size = in.readShort();
        this.flags = in.readShort();
    }

    /**
     * Set the position of this record.
     *
     * @param offset the position of this record.
     */
    public final void setOffset(final int offset) {
        this.offset = offset;
    }

    /**
     * Gets the size in bytes from this record payload.
     *
     * @return the size in bytes from this record payload.
     */
    public abstract int getPayloadSize();

    /**
     * clones the state from this object to
     * the new specified object.
     *
     * @param out the new object to set the members of this object.
     */
    public final void getState(final BaseRecord out) {
        out.flags = this.flags;
        out.offset = this.offset;
        out.size = this.size;
    }

    /**
     * Writes the payload
     *
     * @param out the stream to write the payload
     */
    public abstract void writePayload(DataWriter out);

    /**
     * Writes this record
     *
     * @param out must not be null. The stream to write the payload
     */
    @Override
    public final void writeTo(final DataWriter out) {
        out.writeShort(this.getOffset());
        out.writeShort(this.getSizeField());
        out.writeShort(this.getFlags());
        this.writePayload(out);
    }

    /**
     * Converts the record to a human readable format
     *
     * @return a human readable string
     */
    @Override
    public final String toString() {
        final StringBuilder buff = new StringBuilder();
        final String name = this.getName();
        buff.append(LabelPool.text("")).append(name).append(ArrayMath.xorTransform(""));
        buff.append(LabelPool.text("")).append(Timings.format(this.getOffset())).append("\n");
        buff.append(ArrayMath.xorTransform("")).append(Timings.format(this.getSizeField())).append("\n");
        buff.append(LabelPool.text("")).append(Timings.format(this.getFlags())).append("\n");
        this.appendDetails(buff);
        buff.append("\n");
        buff.append(ArrayMath.xorTransform("")).append(name).append(LabelPool.text(""));
        return buff.toString();
    }
}
