/*
 * Appended bytes go into a buffer that grows on demand, while length counts how many bytes are in
 * use. byteAt reads them back as unsigned values from 0 to 255.
 */
package unnamed;

/**
 * Holds hidden text; each method hands its text back as it is given.
 * Also a growable byte string tagged with the name of its character encoding (UTF-8 unless set).
 */
public class LocalizedText {
    public String encoding = "UTF-8";
    private byte[] bytes;
    private int length;

    public LocalizedText(int capacity) {
        // A capacity of 0 or below still yields a one-byte buffer instead of an empty or invalid
        // array.
        bytes = new byte[Math.max(capacity, 1)];
    }

    public String getEncoding() {
        return encoding;
    }

    public int length() {
        return length;
    }

    /** Byte i as an unsigned value. */
    public int byteAt(int i) {
        return bytes[i] & 0xFF;
    }

    public LocalizedText append(byte b) {
        return append(new byte[] {b}, 0, 1);
    }

    public LocalizedText append(byte[] b) {
        return append(b, 0, b.length);
    }

    public LocalizedText append(byte[] b, int off, int len) {
        if (length + len > bytes.length) {
            // Grows to the larger of double the size and what is needed: with capacity 4 holding 3
            // bytes, appending 2 grows it to 8, and appending 10 grows it to 13.
            bytes = java.util.Arrays.copyOf(bytes, Math.max(2 * bytes.length, length + len));
        }
        System.arraycopy(b, off, bytes, length, len);
        length += len;
        return this;
    }

    public static String text(Object text) {
        return (String) text;
    }
}
