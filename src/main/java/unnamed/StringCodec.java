/*
 * decode only casts its argument; the other methods size, write and read a text in one of two
 * widths, chosen by TextUtil.hasMultibyte.
 */
package unnamed;

/**
 * Holds hidden text; each method hands its text back as it is given.
 * Also writes and reads texts as a flag byte (1 for 16-bit characters) and the characters.
 */
public class StringCodec {
    public static String decode(Object text) {
        return (String) text;
    }

    /** Returns the bytes of a text with a 2-byte length, the flag byte and the characters. */
    public static int getEncodedSize(String text) {
        // Example: "abc" gives 3 + 3 = 6; three characters, one of them multibyte, give 3 + 6 = 9.
        return 3 + text.length() * (TextUtil.hasMultibyte(text) ? 2 : 1);
    }

    /** Writes the flag byte and the characters. */
    public static void write(DataWriter out, String text) {
        boolean wide = TextUtil.hasMultibyte(text);
        out.writeByte(wide ? 1 : 0);
        if (wide) {
            TextUtil.writeUnicode(text, out);
        } else {
            TextUtil.writeCompressed(text, out);
        }
    }

    /** Reads the flag byte and the given number of characters. */
    public static String read(DataReader in, int length) {
        // Only the lowest bit of the flag byte selects the width; the other bits are ignored.
        return (in.readUnsignedByte() & 1) != 0 ? in.readUnicode(length) : in.readCompressed(length);
    }
}
