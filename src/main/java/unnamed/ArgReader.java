/*
 * Both readers first resolve the argument at the given row and column through ValueOps, then
 * convert the result; an ArgException from either step reaches the caller.
 */
package unnamed;

/** Reads a function argument as text or as a whole number. */
public final class ArgReader {

    private ArgReader() {
    }

    public static String readString(MarkerInterface arg, int row, int column) throws ArgException {
        return ValueOps.toText(ValueOps.resolve(arg, row, column));
    }

    public static int readInt(MarkerInterface arg, int row, int column) throws ArgException {
        return ValueOps.toInt(ValueOps.resolve(arg, row, column));
    }
}
