/*
 * Keeps a record's body as an opaque byte array under type code 426. The array is read whole from
 * the reader and written back unchanged, and the reported size is the array length.
 */
package unnamed;

public final class RawBlock extends RecordBase {

    public static final short TYPE_CODE = 426;
    private byte[] data;

    public RawBlock(DataReader reader) {
        data = reader.readBytes();
    }

    public RawBlock(byte[] data) {
        // The array is stored as given, so later changes made by the caller show up in this
        // record.
        this.data = data;
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    public byte[] copyHeader() {
        // Needs at least 16 bytes of data; a shorter array makes System.arraycopy throw
        // IndexOutOfBoundsException.
        byte[] copy = new byte[16];
        System.arraycopy(data, 0, copy, 0, copy.length);
        return copy;
    }

    @Override
    public int getSize() {
        return data.length;
    }

    @Override
    public void writeTo(DataWriter writer) {
        writer.write(data);
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(ReflectionBridge.decodeString("")).append(ArgException.format("")).append(ReflectionBridge.decodeString(""));
        // The type code 426 prints as 1AA.
        sb.append(Integer.toHexString(TYPE_CODE).toUpperCase() + ArgException.format(""));
        sb.append(ReflectionBridge.decodeString("")).append(Timings.format(data)).append("\n");
        sb.append(ArgException.format("")).append(ReflectionBridge.decodeString("")).append(ArgException.format(""));
        return sb.toString();
    }
}
