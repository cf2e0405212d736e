package unnamed;

public abstract class AbstractElement extends LabeledToken {
    private static final int DEFAULT_KIND = 5;

    @Override
    public void emit(DataWriter writer) {
        writer.writeByte(getTag() + getKind());
        writeName(writer);
    }

    @Override
    public final int getSize() {
        return DEFAULT_KIND;
    }

    @Override
    public final String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append(getClass().getName());
        buf.append(SeparatorText.text(""));
        buf.append(getName());
        buf.append(jj2000.j2k.Aux.b(""));
        return buf.toString();
    }

    @Override
    public final String getMnemonic() {
        return getName();
    }

    public abstract byte getTag();

    public AbstractElement(int value1, int value2, boolean flag1, boolean flag2) {
        setCode(value1);
        setLength(value2);
        setConstructed(flag1);
        setImplicit(flag2);
    }

    public AbstractElement(Key key) {
        super(key);
    }

    public AbstractElement(ByteStream byteStream) {
        readName(byteStream);
    }
}
