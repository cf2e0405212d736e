/*
 * Palette colour held as three 0–255 components; reading and writing use four bytes, and the
 * fourth is reserved and written as zero.
 */
package unnamed;

/** A palette colour: red, green and blue bytes and a reserved byte. */
public final class ColorEntry {
    private final int red;
    private final int green;
    private final int blue;

    public ColorEntry(int red, int green, int blue) {
        // Masking maps a signed byte to 0–255, so a -1 read from a stream becomes 255.
        this.red = red & 0xFF;
        this.green = green & 0xFF;
        this.blue = blue & 0xFF;
    }

    public ColorEntry(DataReader in) {
        this(in.readByte(), in.readByte(), in.readByte());
        // Reads past the reserved fourth byte so the reader lines up on the next entry.
        in.readByte();
    }

    /** Returns red, green and blue. */
    public byte[] toBytes() {
        // The casts turn values above 127 back into negative bytes; for example, 200 becomes -56.
        return new byte[] {(byte) red, (byte) green, (byte) blue};
    }

    public void writeTo(DataWriter out) {
        out.writeByte(red);
        out.writeByte(green);
        out.writeByte(blue);
        out.writeByte(0);
    }

    @Override
    public String toString() {
        return "  red   = " + red + "\n  green = " + green + "\n  blue  = " + blue + "\n";
    }
}
