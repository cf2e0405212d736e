/*
 * A static helper that counts, for one argument, how many of its values a SizeFunction accepts.
 */
package unnamed;

/** Counts the values of one function argument that a rule accepts. */
public final class Sizes {

    private Sizes() {
    }

    /** Counts over the cells of an area, the value of a cell reference, or the argument itself. */
    public static int measure(MarkerInterface arg, SizeFunction rule) {
        // An area is scanned cell by cell, so an empty area gives 0 and a 2 x 3 area gives at most
        // 6; any other argument gives 0 or 1.
        if (arg instanceof MatrixValue) {
            MatrixValue area = (MatrixValue) arg;
            int count = 0;
            for (int r = 0; r < area.getRowCount(); r++) {
                for (int c = 0; c < area.getColumnCount(); c++) {
                    count += rule.matches(area.get(r, c)) ? 1 : 0;
                }
            }
            return count;
        }
        if (arg instanceof Extent4Provider) {
            return rule.matches(((Extent4Provider) arg).getInner()) ? 1 : 0;
        }
        return rule.matches(arg) ? 1 : 0;
    }
}
