/*
 * Record of type code 14 that carries one short, read, written and sized as a single two-byte
 * value and exposed as a boolean.
 */
package unnamed;

public final class BooleanRecord extends RecordBase {
    public short value;
    public static final short TYPE_CODE = 14;

    public BooleanRecord() {
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public int getSize() {
        return 2;
    }

    public boolean isEnabled() {
        // Only exactly 1 counts as enabled, so a stored 2 or -1 read from a stream gives false;
        // setEnabled only ever writes 1 or 0.
        return this.value == 1;
    }

    public String toString() {
        StringBuffer result = new StringBuffer();
        result.append(Formats.decode(""));
        result.append(RecordText.decode("")).append(isEnabled()).append("\n");
        result.append(Formats.decode(""));
        return result.toString();
    }

    public BooleanRecord(DataReader reader) {
        this.value = reader.readShort();
    }

    public void setEnabled(boolean enabled) {
        if (enabled)
            this.value = 1;
        else
            this.value = 0;
    }

    @Override
    public void writeTo(DataWriter writer) {
        writer.writeShort(this.value);
    }
}
