/*
 * Wraps a Key built from a row, a column and two flags, and describes itself through that key.
 */
package unnamed;

/** A cell reference: row, column and whether each is relative, written as "$A$1" style text by {@link Key}. */
public final class PackedFields {
    private final Key key;

    public PackedFields(int row, int column, boolean rowRelative, boolean columnRelative) {
        // The flags are negated on the way in: rowRelative true with columnRelative false gives
        // Key(row, column, false, true).
        key = new Key(row, column, !rowRelative, !columnRelative);
    }

    /** Returns the reference as text, "$" marking an absolute part. */
    public String describe() {
        return key.describe();
    }
}
