/*
 * Holds a 16-bit password hash, read as an unsigned short or given, and written back as one short.
 * parse walks the characters from last to first, rotating the 15-bit hash and XORing in each
 * character's low byte. It then rotates once more and XORs in the length and 0xCE4B: for "a", 0x61
 * rotates to 0xC2, XOR 1 gives 0xC3, and XOR 0xCE4B gives 0xCE88.
 */
package unnamed;

/** Password record (type 0x13): the 16-bit hash of the sheet-protection password (0 for none). */
public final class ValueBlock extends RecordBase {
    public static final short TYPE_CODE = 0x13;
    private int value;

    public ValueBlock(int hash) {
        value = hash;
    }

    public ValueBlock(DataReader in) {
        value = in.readUnsignedShort();
    }

    /** Returns the 16-bit hash of a password; an empty password gives 0. */
    public static int parse(String password) {
        if (password.isEmpty()) {
            return 0;
        }
        int hash = 0;
        for (int i = password.length() - 1; i >= 0; i--) {
            hash = rotate(hash) ^ (password.charAt(i) & 0xFF);
        }
        return rotate(hash) ^ password.length() ^ 0xCE4B;
    }

    /** Rotates the low 15 bits one bit to the left. */
    private static int rotate(int hash) {
        // Bit 14 wraps to bit 0 and higher bits are dropped, e.g. 0x4001 becomes 0x0003.
        return (hash >> 14 & 1) | (hash << 1 & 0x7FFF);
    }

    public void load(int hash) {
        value = hash;
    }

    public int count() {
        return value;
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public int getSize() {
        return 2;
    }

    @Override
    public void writeTo(DataWriter out) {
        out.writeShort(value);
    }
}
