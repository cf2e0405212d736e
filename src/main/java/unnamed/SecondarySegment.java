/*
 * Record body read field by field from a reader and written back in the same order, so a record
 * that was read writes out unchanged.
 */
package unnamed;

/** File-password record (type 47): how the stream after it is encrypted (RC4: salt, encrypted verifier and its hash). */
public final class SecondarySegment extends RecordBase {
    public static final short TYPE_CODE = 47;
    private final int kind;
    private final int version;
    private final byte[] salt = new byte[16];
    private final byte[] verifier = new byte[16];
    private final byte[] verifierHash = new byte[16];

    public SecondarySegment(DataReader in) {
        kind = in.readUnsignedShort();
        version = in.readInt();
        in.readFully(salt);
        in.readFully(verifier);
        in.readFully(verifierHash);
    }

    /** Returns the salt that the key is made from. */
    public byte[] getScheme() {
        return salt;
    }

    /**
     * This getter and the other array getters return the stored arrays, not copies, so a caller's
     * changes show up in writeTo.
     */
    public byte[] getKey() {
        return verifier;
    }

    public byte[] getCheckValue() {
        return verifierHash;
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public int getSize() {
        // 2 bytes of kind, 4 bytes of version and three 16-byte arrays: 2 + 4 + 48 = 54.
        return 54;
    }

    @Override
    public void writeTo(DataWriter out) {
        out.writeShort(kind);
        out.writeInt(version);
        out.write(salt);
        out.write(verifier);
        out.write(verifierHash);
    }
}
