/*
 * Record holding one short value, read and written as two bytes. Constants name the values 0 to 3,
 * and the string form joins decoded text with a formatted form of the value, the raw value and a
 * system property.
 */
package unnamed;

public final class ShortAttribute extends RecordBase
{
    public static final short VALUE_TWO = (short) 2;
    public static final short VALUE_THREE = (short) 3;
    public static final short VALUE_ONE = (short) 1;
    public static final short VALUE_ZERO = (short) 0;
    public static final short TAG_CODE = (short) 4129;
    private short value;

    /**
     * Stores whatever short is read; nothing limits it to the named constants.
     */
    public ShortAttribute(DataReader reader) {
        this.value = reader.readShort();
    }

    @Override
    public int getSize() {
        return 2;
    }

    @Override
    public String toString() {
        StringBuffer buff = new StringBuffer();
        buff.append(StringCodec.decode(""));
        buff.append(Naming.decode("")).append(StringCodec.decode("")).append(Timings.format(getValue())).append(Naming.decode(""))
                .append(getValue()).append(StringCodec.decode(""));
        // The property name comes from a decode call; if the property is unset, the text null is
        // appended.
        buff.append(System.getProperty(Naming.decode("")));
        buff.append(StringCodec.decode(""));
        return buff.toString();
    }

    public short getValue() {
        return this.value;
    }

    public void setValue(short value) {
        this.value = value;
    }

    public ShortAttribute() {

    }

    @Override
    public short getTypeCode() {
        return TAG_CODE;
    }

    @Override
    public Object clone() {
        ShortAttribute entry = new ShortAttribute();
        // Copies only the value, so the clone writes identical bytes.
        entry.value = this.value;
        return entry;
    }

    @Override
    public void writeTo(DataWriter dataWriter) {
        dataWriter.writeShort(this.value);
    }

}
