/*
 * Reads and writes a 4-byte formula token for a call to a function that takes a varying number of
 * arguments. When reading, it takes the return and parameter classes from the table that NameTable
 * has installed.
 */
package unnamed;

/** Token of a call of a function that takes a varying number of arguments: argument count, then function index. */
public final class NamedType extends AbstractLookup {

    private NamedType(int index, int returnClass, byte[] paramClasses, int argCount) {
        super(index, returnClass, paramClasses, argCount);
    }

    public static NamedType read(ByteStream in) {
        // Only the low 7 bits hold the argument count; the top bit is dropped.
        int argCount = in.readUnsignedByte() & 0x7F;
        // The top bit is masked off, which leaves an index from 0 to 32767.
        int index = in.readUnsignedShort() & 0x7FFF;
        MissingText function = NameTable.get(index);
        // An index the table doesn't know still gives a token, typed as returning KIND_VOID with a
        // single KIND_REF parameter class.
        return function == null ? new NamedType(index, KIND_VOID, new byte[] { KIND_REF }, argCount)
                : new NamedType(index, function.getReturnClassCode(), function.getParameterClassCodes(), argCount);
    }

    /** Returns the function name. */
    public String getName() {
        return getLabel();
    }

    @Override
    public int getSize() {
        return 4;
    }

    @Override
    public void emit(DataWriter out) {
        // The first byte is 34 plus getKind(), followed by getKind2() and the 2-byte index, which
        // makes the 4 bytes getSize reports.
        out.writeByte(34 + getKind());
        out.writeByte(getKind2());
        out.writeShort(getIndex());
    }
}
