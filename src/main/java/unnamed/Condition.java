package unnamed;

/** The blank cells that a formula result used. */
public interface Condition {

    /** Tells whether the cell (book and sheet, row, column) is among them. */
    boolean test(IntPairKey bookSheet, int row, int column);

    /** Tells whether there are none. */
    boolean isReady();
}
