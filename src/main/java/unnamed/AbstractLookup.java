/*
 * Describes an entry named by a short index into NameTable, with a kind, an arity byte and a byte
 * array. Names resolve through NameTable.find on the upper-cased text, and index 255 marks a name
 * that was not found. For such an entry, format takes the name from its first argument instead of
 * the table. labelOf turns an index back into the table's name and throws when the table has no
 * entry.
 */
package unnamed;

public abstract class AbstractLookup extends NumericFormat {
    /**
     * Sentinel index for an unknown name; lookup returns it in place of any negative result from
     * NameTable.find.
     */
    private static final short NO_INDEX = (short) 255;

    public static final String EMPTY_TEXT = "";

    private final byte kind2;
    private final byte arity;
    private final byte[] data;
    private final short index;

    /**
     * Returns the byte at the position, or the last byte when the position is past the end.
     */
    public final byte byteAt(final int position) {
        // Positions at or past the end map to the final byte, e.g. with 3 bytes both position 3
        // and position 10 return data[2]; an empty array makes the index negative and the read
        // fails.
        if (position >= data.length) {
            return data[data.length - 1];
        }
        return data[position];
    }

    @Override
    public final int getKind2() {
        return kind2;
    }

    public final short getIndex() {
        return index;
    }

    @Override
    public abstract int getSize();

    public final String getLabel() {
        return labelOf(index);
    }

    @Override
    public final String getMnemonic() {
        return getLabel();
    }

    public final boolean isNone() {
        return index == NO_INDEX;
    }

    @Override
    public String format(final String[] args) {
        final StringBuilder buf = new StringBuilder();

        // With no known name, args[0] acts as the name and only the remaining arguments go inside
        // the parentheses; e.g. {"F","a","b"} gives "F(a,b" plus the trailing text of appendArgs.
        if (isNone()) {
            buf.append(args[0]);
            appendArgs(buf, 1, args);
        } else {
            buf.append(getLabel());
            appendArgs(buf, 0, args);
        }

        return buf.toString();
    }

    public static final boolean isKnown(final String name) {
        // Matching ignores case because names are upper-cased before find; a negative result means
        // not found.
        final short index = NameTable.find(name.toUpperCase());
        return index >= 0;
    }

    private static void appendArgs(final StringBuilder buf,
                                    final int ofs,
                                    final String[] args) {
        
        buf.append('(');
        // A comma precedes each argument after the first, so ofs equal to args.length yields only
        // the opening parenthesis and the trailing text.
        for (int i = ofs; i < args.length; i++) {
            if (i > ofs) {
                buf.append(',');
            }
            buf.append(args[i]);
        }
        buf.append(ArcLengthSpline.decode(""));
    }

    @Override
    public byte getOpcode() {
        // Returns the opcode passed to the constructor, stored narrowed to a byte.
        return arity;
    }

    @Override
    public final boolean isResolved() {
        return false;
    }

    public AbstractLookup(final int index,
                    final int opcode,
                    final byte[] segments,
                    final int kind2) {

        // Narrowing casts keep only the low bits: kind2 and opcode above 127 become negative
        // bytes, and index above 32767 wraps.
        this.kind2 = (byte) kind2;
        this.index = (short) index;
        this.arity = (byte) opcode;
        this.data = segments;
    }

    public static short lookup(final String name) {
        final short result = NameTable.find(name.toUpperCase());
        return result < 0 ? NO_INDEX : result;
    }

    public final String labelOf(final short index) {
        // The sentinel has its own label, so NameTable is never consulted for it.
        if (index == NO_INDEX) {
            return TextDecoder.decode("");
        }
        final MissingText token = NameTable.get(index);
        if (token == null) {
            throw new RuntimeException(ArcLengthSpline.decode("") + index + TextDecoder.decode(""));
        }

        return token.getName();
    }

    @Override
    public final String toString() {
        final StringBuilder buf = new StringBuilder(64);
        buf.append(getClass().getName()).append(TextDecoder.decode(""));
        buf.append(labelOf(index));
        buf.append(ArcLengthSpline.decode("")).append(kind2);
        buf.append(TextDecoder.decode(""));
        return buf.toString();
    }
}
