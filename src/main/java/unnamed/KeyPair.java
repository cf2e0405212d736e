/*
 * Pairs the two Keys at an area's corners and prints the area. Whole-column spans are found by
 * overlaps and printed in short form.
 */
package unnamed;

/** An area reference such as A1:C4, from its first to its last cell. */
public final class KeyPair {

    private final Key first;
    private final Key second;

    public KeyPair(Key first, Key second) {
        this.first = first;
        this.second = second;
    }

    public Key getFirst() {
        return first;
    }

    public Key getSecond() {
        return second;
    }

    /** Tells whether the two cells span whole columns (absolute rows 1 to 65536). */
    public static boolean overlaps(Key first, Key second) {
        // Only rows are checked: row 0 and row 0xFFFF, both absolute. Columns are ignored.
        return first.getRow() == 0 && first.isFlagged() && second.getRow() == 0xFFFF && second.isFlagged();
    }

    /** Returns the area as text: A:C for whole columns, else A1:C4. */
    public String describe() {
        // $A$1:$C$65536 prints as "$A:$C", because describeColumn keeps the column's $.
        return overlaps(first, second) ? first.describeColumn() + ":" + second.describeColumn()
                : first.describe() + ":" + second.describe();
    }
}
