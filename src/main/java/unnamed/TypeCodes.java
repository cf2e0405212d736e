/*
 * Maps property numbers to a kind code and a name, using a fixed table filled once when the class
 * loads. sizeOf applies the flag rule before the table and falls back to SIMPLE; nameOf uses only
 * the table and falls back to "unknown".
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Kinds and names of the drawing (Escher) property numbers: 1 true/false flags, 2 colour,
 * 3 shape path, 4 simple value, 5 array. Each property number ending in 0x3F holds flag bits.
 */
public final class TypeCodes {
    public static final byte FLAGS = 1;
    public static final byte COLOUR = 2;
    public static final byte PATH = 3;
    public static final byte SIMPLE = 4;
    public static final byte ARRAY = 5;
    /**
     * Keyed by Short with {Byte kind, String name} values; add and both lookups box shorts, so the
     * keys match.
     */
    private static final Map<Short, Object[]> KNOWN = new HashMap<>();

    static {
        add(0x04, SIMPLE, "transform.rotation");
        add(0x80, SIMPLE, "text.textid");
        add(0x104, SIMPLE, "blip.bliptodisplay");
        add(0x142, SIMPLE, "geometry.right");
        add(0x143, SIMPLE, "geometry.bottom");
        add(0x144, PATH, "geometry.shapepath");
        add(0x145, ARRAY, "geometry.vertices");
        add(0x146, ARRAY, "geometry.segmentinfo");
        add(0x181, COLOUR, "fill.fillcolor");
        add(0x183, COLOUR, "fill.fillbackcolor");
        add(0x1C0, COLOUR, "linestyle.color");
        add(0x1C2, COLOUR, "linestyle.backcolor");
        add(0x1CB, SIMPLE, "linestyle.linewidth");
        add(0x1CE, SIMPLE, "linestyle.linedashing");
        add(0x1D0, SIMPLE, "linestyle.linestartarrowhead");
        add(0x1D1, SIMPLE, "linestyle.lineendarrowhead");
        add(0x1D7, SIMPLE, "linestyle.lineendcapstyle");
        add(0x201, COLOUR, "shadowstyle.color");
        add(0x380, SIMPLE, "groupshape.shapename");
    }

    private TypeCodes() {
    }

    private static void add(int number, byte kind, String name) {
        // The int is narrowed to short; every listed number is below 0x8000 and so keeps its
        // value.
        KNOWN.put((short) number, new Object[] {kind, name});
    }

    /** Returns the kind of a property number. */
    public static byte sizeOf(short number) {
        // All six low bits set: 0x1BF & 0x3F is 0x3F, so 0x1BF is FLAGS without a table entry, and
        // this test wins over any entry.
        if ((number & 0x3F) == 0x3F) {
            return FLAGS;
        }
        Object[] known = KNOWN.get(number);
        // Unlisted numbers default to SIMPLE: 0x181 gives COLOUR, but 0x182 gives SIMPLE.
        return known == null ? SIMPLE : (Byte) known[0];
    }

    /** Returns the name of a property number, or "unknown". */
    public static String nameOf(short number) {
        Object[] known = KNOWN.get(number);
        return known == null ? "unknown" : (String) known[1];
    }
}
