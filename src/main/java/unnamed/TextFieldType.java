/*
 * getValue decodes a field's bytes as US-ASCII, and bytes above 127 become the replacement
 * character.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/** The ASCII field type. */
public class TextFieldType {
    public static final int TYPE = 2;

    /** The text up to the first NUL. */
    public static Object getValue(TiffField field) {
        int end = 0;
        // With no zero byte the whole array is used; bytes 'A', 'B', 0, 'C' give "AB".
        while (end < field.bytes.length && field.bytes[end] != 0) {
            end++;
        }
        return new String(field.bytes, 0, end, StandardCharsets.US_ASCII);
    }
}
