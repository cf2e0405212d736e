/*
 * Record with type code 4118 holding an array of 16-bit values, serialized as an unsigned 16-bit
 * count followed by each value as a short.
 */
package unnamed;

import com.drew.lang.StreamUtil;

public final class ShortArraySegment extends RecordBase {
    public static final short TAG_ID = 4118;
    private short[] values;

    @Override
    public Object clone() {
        // Copies the array, so the clone does not share values; getValues instead returns the live
        // array.
        return new ShortArraySegment((short[]) values.clone());
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(TypeNames.decode(""));
        sb.append(StreamUtil.b("")).append(TypeNames.decode("")).append(getValues()).append(StreamUtil.b(""));
        sb.append("\n");
        sb.append(TypeNames.decode(""));
        return sb.toString();
    }

    public short[] getValues() {
        return this.values;
    }

    public ShortArraySegment(short[] values) {
        this.values = values;
    }

    /**
     * Three values give 2 + 6 = 8 bytes.
     */
    @Override
    public int getSize() {
        // count prefix plus two bytes per value
        return (this.values.length * 2) + 2;
    }

    public ShortArraySegment(DataReader reader) {
        // The count is read unsigned, so it ranges up to 65535 values.
        int size = reader.readUnsignedShort();
        short[] array = new short[size];
        for (int i = 0; i < size; i++) {
            array[i] = reader.readShort();
        }
        this.values = array;
    }

    @Override
    public void writeTo(DataWriter dataWriter) {
        short[] shorts = this.values;
        int size = shorts.length;
        dataWriter.writeShort(size);
        for (int i = 0; i < size; i++) {
            dataWriter.writeShort(shorts[i]);
        }
    }

    @Override
    public short getTypeCode() {
        return (short) 4118;
    }
}
