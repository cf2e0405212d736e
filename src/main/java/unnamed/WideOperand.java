/*
 * Reads, measures and writes a string constant token, using one byte per character when the text
 * fits ISO-8859-1 and two bytes (UTF-16LE) otherwise.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/** Text constant token: character count, a flag byte (bit 0: 16-bit characters), then the characters. */
public final class WideOperand extends SealedBaseNode {

    private final String text;
    private final boolean wide;

    public WideOperand(ByteStream in) {
        int length = in.readUnsignedByte();
        wide = (in.readByte() & 1) != 0;
        // The count is in characters, so 16-bit text needs twice as many bytes as the count.
        byte[] data = new byte[wide ? 2 * length : length];
        in.readFully(data);
        text = new String(data, wide ? StandardCharsets.UTF_16LE : StandardCharsets.ISO_8859_1);
    }

    public WideOperand(String text) {
        this.text = text;
        // Text built in code is wide only if some character lies outside ISO-8859-1.
        this.wide = !StandardCharsets.ISO_8859_1.newEncoder().canEncode(text);
    }

    public String getText() {
        return text;
    }

    @Override
    public int getSize() {
        // Counts the opcode, count and flag bytes plus the characters: abc takes 3 + 3 = 6 bytes,
        // or 3 + 6 = 9 when wide.
        return 3 + text.length() * (wide ? 2 : 1);
    }

    @Override
    public void emit(DataWriter out) {
        out.writeByte(23 + getKind());
        out.writeByte(text.length());
        out.writeByte(wide ? 1 : 0);
        out.write(text.getBytes(wide ? StandardCharsets.UTF_16LE : StandardCharsets.ISO_8859_1));
    }

    /** Returns the text in double quotes, quotes inside doubled. */
    @Override
    public String getMnemonic() {
        // Doubling inner quotes, then adding one quote at each end, turns say "hi" into "say
        // ""hi""".
        return '"' + text.replace("\"", "\"\"") + '"';
    }
}
