/*
 * Builds entries from opcodes found in NameTable, reading the opcode as an unsigned 16-bit value.
 * Each entry is written as three bytes: one code byte followed by a 16-bit index.
 */
package unnamed;

import com.twelvemonkeys.io.NullOutputStream;

public final class OpcodeEntry extends AbstractLookup {

    private OpcodeEntry(int address, MissingText item) {
        super(address, item.getReturnClassCode(), item.getParameterClassCodes(), item.getMinParams());
    }

    public static OpcodeEntry ofOpcode(int opcode) {
        MissingText item = NameTable.get(opcode);
        // An opcode with no table entry throws, and the opcode is included in the message.
        if (item == null) {
            throw new RuntimeException(OpcodeStrings.decode((Object) "") + opcode + NullOutputStream.b(""));
        }
        return new OpcodeEntry(opcode, item);
    }

    public static OpcodeEntry read(ByteStream stream) {
        int position = stream.readUnsignedShort();
        return OpcodeEntry.ofOpcode(position);
    }
    public static final int CODE_LENGTH = 3;
    public static final byte CODE_BYTE = 33;

    @Override
    public int getSize() {
        // Three is the one code byte plus the two-byte short that emit writes.
        return CODE_LENGTH;
    }

    /* Emitters */
    @Override
    public void emit(DataWriter out) {
        // The code byte is offset by the kind; a kind of 1 gives 34.
        out.writeByte(CODE_BYTE + getKind());
        out.writeShort(getIndex());
    }
}
