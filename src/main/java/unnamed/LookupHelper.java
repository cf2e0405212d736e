/*
 * toArea and toVector turn a lookup argument into a vector of cells. indexOf scans that vector
 * with compare, which orders only values of the same kind; an element of another kind is skipped
 * rather than treated as an error. Exact and closest searches share one loop.
 */
package unnamed;

/** Reads the areas and vectors of the lookup functions and finds a value in a vector. */
public final class LookupHelper {

    private LookupHelper() {
    }

    /** Returns the area an argument stands for (a cell reference as a one-cell area); #VALUE! for any other value. */
    public static MatrixValue toArea(MarkerInterface arg) throws ArgException {
        if (arg instanceof MatrixValue) {
            return (MatrixValue) arg;
        }
        if (arg instanceof Extent4Provider) {
            return ((Extent4Provider) arg).createRegion(0, 0, 0, 0);
        }
        throw ArgException.invalid();
    }

    /** Returns the cells of a one-row or one-column area in order, or null for a wider area. */
    public static IndexView toVector(MatrixValue area) {
        // A one-column area, a single cell included, is taken as a column first.
        if (area.isSingleColumn()) {
            return new BoundedIndexView(area, 0);
        }
        if (!area.isSingleRow()) {
            return null;
        }
        return new IndexView() {
            @Override
            public MarkerInterface elementAt(int index) {
                // Reads row 0 of the area when an element is asked for, not when the view is made.
                return area.get(0, index);
            }

            @Override
            public int size() {
                return area.getColumnCount();
            }
        };
    }

    /**
     * Returns the position of key in a vector of values of like kind (numbers, text in any case, truth values).
     * With closest, the vector is taken as sorted ascending and the last value not above key is found. #N/A where
     * there is none.
     */
    public static int indexOf(MarkerInterface key, IndexView vector, boolean closest) throws ArgException {
        int found = -1;
        for (int i = 0; i < vector.size(); i++) {
            Integer cmp = compare(vector.elementAt(i), key);
            if (cmp == null) {
                continue;
            }
            if (cmp == 0 && !closest) {
                return i;
            }
            if (closest && cmp > 0) {
                // In closest mode over [1, 3, 5] with key 4, found becomes 0 and then 1, and 5
                // stops the scan, so 1 is returned.
                break;
            }
            // Only closest mode records positions, so an exact search succeeds only through the
            // early return. With duplicates [1, 3, 3, 5] and key 3, closest gives 2.
            found = closest ? i : found;
        }
        if (found < 0) {
            throw new ArgException(ColorValue.NA);
        }
        return found;
    }

    private static Integer compare(MarkerInterface a, MarkerInterface b) {
        if (a instanceof IntegerValue && b instanceof IntegerValue) {
            return Double.compare(((IntegerValue) a).value(), ((IntegerValue) b).value());
        }
        if (a instanceof StringResult && b instanceof StringResult) {
            // Text compares without regard to case, so "abc" equals "ABC".
            return ((StringResult) a).getString().compareToIgnoreCase(((StringResult) b).getString());
        }
        if (a instanceof NoneValue && b instanceof NoneValue) {
            // Boolean.compare puts false before true.
            return Boolean.compare(((NoneValue) a).getValue(), ((NoneValue) b).getValue());
        }
        return null;
    }
}
