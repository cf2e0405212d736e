/*
 * Base for elements with a fixed size of five that are written as one byte, the sum of the
 * subclass tag and the kind, followed by the name. They can be built from row and column values
 * with their relative flags, from a key, or by reading the name back from a byte stream.
 */
package unnamed;

public abstract class AbstractElement extends LabeledToken {
    private static final int SIZE = 5;

    @Override
    public void emit(DataWriter writer) {
        writer.writeByte(getTag() + getKind());
        writeName(writer);
    }

    @Override
    public final int getSize() {
        return SIZE;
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

    public AbstractElement(int row, int column, boolean rowRelative, boolean columnRelative) {
        setCode(row);
        setLength(column);
        setConstructed(rowRelative);
        setImplicit(columnRelative);
    }

    public AbstractElement(Key key) {
        super(key);
    }

    public AbstractElement(ByteStream byteStream) {
        readName(byteStream);
    }
}
