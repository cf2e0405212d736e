/*
 * Maps integer codes to names through a table built once when the class is initialized. findByCode
 * scans that table and returns the name of the first entry whose code matches, or an empty string
 * when none does. The static initializer builds every name through one of two decoder helpers,
 * used in turn. If building the table throws, the error is logged against a class resolved through
 * loadClass and cached in cachedClass, and the table is left null. loadClass and rethrow let
 * class-loading failures escape without checked-exception declarations.
 */
package unnamed;

public class Pf {

    /**
     * Set only while still null on the initializer's error path, so loadClass runs at most once
     * there and later uses get the cached value.
     */
    public static Class cachedClass;
    /**
     * Assigned once in the static initializer; it stays null if building the array threw.
     */
    public static final TypeNames[] entries;

    /**
     * Linear scan where the first match wins. For example, findByCode(1003) returns the third
     * entry's name, while findByCode(1002) matches no code in the table and returns "".
     */
    public String findByCode(int code) {
        for (int index = 0; index < entries.length; index++) {
            // Only the code field is compared; table order doesn't matter to lookup except when
            // two entries share a code.
            if (entries[index].code == code) {
                return entries[index].pname;
            }
        }
        return "";
    }

    static {
        // A local is used so the final field can be assigned exactly once after the try/catch, as
        // Java's definite-assignment rules require.
        TypeNames[] arr = null;
        try {
            // Every entry passes the same number as its first two arguments, with a name from one
            // of the two decoders.
            arr = new TypeNames[]{
                    new TypeNames(1000, 1000, StringDecoder.decodeString("")),
                    new TypeNames(1001, 1001, StringDecoderTwo.decodeString("")),
                    new TypeNames(1003, 1003, StringDecoder.decodeString("")),
                    new TypeNames(1005, 1005, StringDecoderTwo.decodeString("")),
                    new TypeNames(1006, 1006, StringDecoder.decodeString("")),
                    new TypeNames(1007, 1007, StringDecoderTwo.decodeString("")),
                    new TypeNames(1008, 1008, StringDecoder.decodeString("")),
                    new TypeNames(1009, 1009, StringDecoderTwo.decodeString("")),
                    new TypeNames(1010, 1010, StringDecoder.decodeString("")),
                    new TypeNames(1011, 1011, StringDecoderTwo.decodeString("")),
                    new TypeNames(1012, 1012, StringDecoder.decodeString("")),
                    new TypeNames(1013, 1013, StringDecoderTwo.decodeString("")),
                    new TypeNames(1014, 1014, StringDecoder.decodeString("")),
                    new TypeNames(1015, 1015, StringDecoderTwo.decodeString("")),
                    new TypeNames(1016, 1016, StringDecoder.decodeString("")),
                    new TypeNames(1017, 1017, StringDecoderTwo.decodeString("")),
                    new TypeNames(1018, 1018, StringDecoder.decodeString("")),
                    new TypeNames(1019, 1019, StringDecoderTwo.decodeString("")),
                    new TypeNames(1020, 1020, StringDecoder.decodeString("")),
                    new TypeNames(1021, 1021, StringDecoderTwo.decodeString("")),
                    new TypeNames(1022, 1022, StringDecoder.decodeString("")),
                    new TypeNames(1023, 1023, StringDecoderTwo.decodeString("")),
                    new TypeNames(1024, 1024, StringDecoder.decodeString("")),
                    new TypeNames(1025, 1025, StringDecoderTwo.decodeString("")),
                    new TypeNames(1026, 1026, StringDecoder.decodeString("")),
                    new TypeNames(1027, 1027, StringDecoderTwo.decodeString("")),
                    new TypeNames(1028, 1028, StringDecoder.decodeString("")),
                    new TypeNames(1029, 1029, StringDecoderTwo.decodeString("")),
                    new TypeNames(1030, 1030, StringDecoder.decodeString("")),
                    new TypeNames(1032, 1032, StringDecoderTwo.decodeString("")),
                    new TypeNames(1033, 1033, StringDecoder.decodeString("")),
                    new TypeNames(1034, 1034, StringDecoderTwo.decodeString("")),
                    new TypeNames(1035, 1035, StringDecoder.decodeString("")),
                    new TypeNames(1036, 1036, StringDecoderTwo.decodeString("")),
                    new TypeNames(1037, 1037, StringDecoder.decodeString("")),
                    new TypeNames(1038, 1038, StringDecoderTwo.decodeString("")),
                    new TypeNames(1039, 1039, StringDecoder.decodeString("")),
                    new TypeNames(1040, 1040, StringDecoderTwo.decodeString("")),
                    new TypeNames(1041, 1041, StringDecoder.decodeString("")),
                    new TypeNames(1042, 1042, StringDecoderTwo.decodeString("")),
                    new TypeNames(1043, 1043, StringDecoder.decodeString("")),
                    new TypeNames(1044, 1044, StringDecoderTwo.decodeString("")),
                    new TypeNames(1045, 1045, StringDecoder.decodeString("")),
                    new TypeNames(1046, 1046, StringDecoderTwo.decodeString("")),
                    new TypeNames(1047, 1047, StringDecoder.decodeString("")),
                    new TypeNames(1049, 1049, StringDecoderTwo.decodeString("")),
                    new TypeNames(1050, 1050, StringDecoder.decodeString("")),
                    new TypeNames(1051, 1051, StringDecoderTwo.decodeString("")),
                    new TypeNames(1052, 1052, StringDecoder.decodeString("")),
                    new TypeNames(1053, 1053, StringDecoderTwo.decodeString("")),
                    new TypeNames(1054, 1054, StringDecoder.decodeString("")),
                    new TypeNames(1057, 1057, StringDecoderTwo.decodeString("")),
                    new TypeNames(-998, -998, StringDecoder.decodeString("")),
                    new TypeNames(2999, 2999, StringDecoderTwo.decodeString("")),
                    new TypeNames(10000, 10000, StringDecoder.decodeString("")),
            };
        } catch (Exception e) {
            // The exception is logged rather than propagated, so class initialization still
            // finishes.
            ErrorLog.log(cachedClass == null ? (cachedClass = loadClass("")) : cachedClass, e);
        }

        // Reached on both paths, so entries ends up as either the full array or null.
        entries = arr;
    }

    /**
     * A ClassNotFoundException from Class.forName becomes the cause of a NoClassDefFoundError. Any
     * throwable reaching the outer catch, wrapped or not, goes out through rethrow.
     */
    public static Class loadClass(String className) {
        try {
            try {
                return Class.forName(className);
            } catch (ClassNotFoundException e) {
                // initCause returns Throwable, so this throw is caught by the outer catch rather
                // than leaving directly.
                throw new NoClassDefFoundError().initCause(e);
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw keyword only tells the compiler that no
            // return value is needed after it.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchecked, bypassing the compiler's checked-exception rules
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast does no runtime check, so the original throwable object propagates with
        // its own type and stack trace.
        throw (T) thrown;
    }
}
