/*
 * A two-byte record holding one signed short, either read from a DataReader or set directly, and
 * written back with writeShort; toString shows the value in hex.
 */
package unnamed;

public final class ShortRecord
        extends RecordBase {
    public ShortRecord() {
    }

    public ShortRecord(final DataReader in) {
        this.value = in.readShort();
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }


    public short getValue() {
        return value;
    }

    public void setValue(final short value) {
        this.value = value;
    }


    @Override
    public int getSize() {
        return 2;
    }

    @Override
    public void writeTo(final DataWriter out) {
        out.writeShort(getValue());
    }

    @Override
    public String toString() {
        final StringBuffer rec = new StringBuffer();
        // Integer.toHexString widens the short with sign extension, so -1 prints as ffffffff, not
        // ffff.
        rec.append(StringKeys.b("")).append(ArgException.b(""))
                .append(Integer.toHexString(getValue())).append("\n");
        rec.append(StringKeys.b(""));
        return rec.toString();
    }


    public static final short TYPE_CODE = 0x22;

    private short value;
}
