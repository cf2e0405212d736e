/*
 * Immutable pair of a name's text and its number. Both are stored as given, and nothing checks
 * that the number starts at 1.
 */
package unnamed;

/** A name of another workbook or an add-in function: its text and its number (from 1) in its book. */
public final class ItemRange {
    private final String name;
    private final int number;

    public ItemRange(String name, int number) {
        this.name = name;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }
}
