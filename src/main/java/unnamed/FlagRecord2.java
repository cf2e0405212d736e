/*
 * A two-byte record whose value is an unsigned short of flags, either read from a DataReader or
 * built from a boolean. Only the lowest bit (mask 0x1) is exposed as a boolean through the
 * BitCodec, while writeTo writes the whole short.
 */
package unnamed;

public final class FlagRecord2
        extends RecordBase {

    public FlagRecord2(final DataReader in) {
        // Reads the two bytes as unsigned, so the stored int lies in 0..65535.
        this(in.readUnsignedShort());
    }

    @Override
    public short getTypeCode() {
        return TYPE_ID;
    }

    @Override
    public int getSize() {
        return 2;
    }

    @Override
    public void writeTo(final DataWriter out) {
        out.writeShort(flags);
    }

    public boolean getFlag()

    {
        return bitField.isSet(flags);
    }

    public void setFlag(final boolean value)

    {
        flags = bitField.setBoolean(flags, value);
    }

    @Override
    public String toString() {
        final StringBuffer rec = new StringBuffer();
        rec.append(Dr.b((Object) ""));
        rec.append(fBa.b("")).append(Timings.format(flags)).append("\n");
        rec.append(Dr.b((Object) ""));
        return rec.toString();
    }

    private FlagRecord2(final int in) {
        flags = in;
    }

    public FlagRecord2(final boolean flag) {
        // Starts from zero flags, so only the given bit can end up set.
        this(0);
        setFlag(flag);
    }

    private int flags;
    private final static BitCodec bitField =
            BitCodecFactory.getInstance(0x1);

    public final static short TYPE_ID = 0x1af;
}
