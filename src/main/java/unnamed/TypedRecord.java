package unnamed;

/**
 * Fixed-size node holding a single int value.
 */
public final class TypedRecord  extends  CopyableNode {
    /** The total amount of space required for this node. */
    private static final int SPACE = 5;
    /** The base byte ID for this node. */
    public static final byte BASE_ID = 42;    

    /** The stored value. */
    private int value;
    
    /** {@inheritDoc} */
    @Override
    public String getMnemonic() {
        return ErrorCodes.getText(23);
    }
    

    public TypedRecord() { 
        this.value = 0;
    }
    
    /** {@inheritDoc} */
    @Override
    public int getSize() {
        return TypedRecord.SPACE;
    }
    
    /** {@inheritDoc} */
    @Override
    public byte getOpcode() {
        return 0;
    }

    /** {@inheritDoc} */
    @Override
    public void emit(DataWriter pw) {
        pw.writeByte(BASE_ID + getKind());
        pw.writeInt(this.value);
    }

    public TypedRecord(ByteStream stream) {
        this.value = stream.readInt();
    }
    
    @Override
    public String toString() {
        return getClass().getName();
    }
}
