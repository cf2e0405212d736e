/*
 * The constructor reads only the seven reserved bytes, and resolve must then be called with the
 * stream positioned after the formula to build the full PrimitiveType. emit and getMnemonic always
 * throw, so an unresolved token can be neither written nor printed.
 */
package unnamed;

/** Array constant token as first read: 7 reserved bytes; its values follow the formula and are read by resolve. */
public final class LazyOperand extends CopyableNode {

    private final byte[] reserved = new byte[7];

    public LazyOperand(ByteStream in) {
        in.readFully(reserved);
    }

    /** Reads the values of the array from after the formula and returns the whole token. */
    public PrimitiveType resolve(ByteStream in) {
        PrimitiveType array = new PrimitiveType(reserved, in);
        array.setKind(getKind());
        return array;
    }

    @Override
    public int getSize() {
        // One opcode byte plus the seven reserved bytes.
        return 8;
    }

    /** Only the resolved token is written. */
    @Override
    public void emit(DataWriter out) {
        throw new IllegalStateException(getClass().getName());
    }

    @Override
    public byte getOpcode() {
        return KIND_ARRAY;
    }

    @Override
    public String getMnemonic() {
        throw new IllegalStateException(getClass().getName());
    }
}
