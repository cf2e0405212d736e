/*
 * decode, text and toText only cast to String; the other methods test text, or write it through a
 * DataWriter at one or two bytes per char.
 */
package unnamed;

/** Holds hidden text; each method hands its text back as it is given. */
public class TextUtil {
    public static String decode(Object text) {
        return (String) text;
    }

    public static String text(Object text) {
        return (String) text;
    }

    public static String toText(Object text) {
        return (String) text;
    }

    /** Whether a text is null or only white space. */
    public static boolean isBlank(String text) {
        // trim drops every character up to a space, so "\t \n" counts as blank, and so does null.
        return text == null || text.trim().isEmpty();
    }

    /** Tells whether a text has a character that does not fit in one byte. */
    public static boolean hasMultibyte(String text) {
        for (int i = 0; i < text.length(); i++) {
            // Any char above 0xFF, such as 0x20AC, needs more than one byte; a null text throws
            // NullPointerException here.
            if (text.charAt(i) > 0xFF) {
                return true;
            }
        }
        return false;
    }

    /** Writes each character as one byte. */
    public static void writeCompressed(String text, DataWriter out) {
        for (int i = 0; i < text.length(); i++) {
            // Each char goes to writeByte as an int; when hasMultibyte is false, every char
            // written here is at most 0xFF.
            out.writeByte(text.charAt(i));
        }
    }

    /** Writes each character as two little-endian bytes. */
    public static void writeUnicode(String text, DataWriter out) {
        for (int i = 0; i < text.length(); i++) {
            out.writeShort(text.charAt(i));
        }
    }
}
