/*
 * Gives fixed-width uppercase hex for each integer size, byte arrays as blank-separated bytes, and
 * durations as hours, minutes, seconds and milliseconds.
 */
package unnamed;

/** Hex text of values for the records' dumps: "0x" and two digits a byte. */
public final class Timings {
    private Timings() {
    }

    private static String hex(long value, int digits) {
        StringBuilder b = new StringBuilder("0x");
        for (int i = digits - 1; i >= 0; i--) {
            // Each pass takes the next 4-bit digit from the top. A negative byte is sign-extended
            // to long, but only its low two digits are kept, so (byte) -1 gives "0xFF" and (short)
            // 0x1A2 gives "0x01A2".
            b.append(Character.toUpperCase(Character.forDigit((int) (value >>> (i * 4)) & 15, 16)));
        }
        return b.toString();
    }

    public static String format(byte value) {
        return hex(value, 2);
    }

    public static String format(short value) {
        return hex(value, 4);
    }

    public static String format(int value) {
        return hex(value, 8);
    }

    public static String format(long value) {
        return hex(value, 16);
    }

    /** Hex text of each byte, separated by blanks. */
    public static String format(byte[] data) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            // No blank comes before the first byte; {0x0A, -1} gives "0x0A 0xFF", and an empty
            // array gives "".
            b.append(i == 0 ? "" : " ").append(format(data[i]));
        }
        return b.toString();
    }

    /** Duration text of a span in milliseconds, as h:mm:ss.mmm. */
    public static String describe(long millis) {
        // Hours are not wrapped; 3723004 gives "1:02:03.004".
        return String.format("%d:%02d:%02d.%03d", millis / 3600000, millis / 60000 % 60, millis / 1000 % 60, millis % 1000);
    }
}
