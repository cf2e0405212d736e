/*
 * Holds a sorted table of type codes and answers membership with a binary search.
 */
package unnamed;

import java.util.Arrays;

/** Record order rules of a sheet: where the rows and cells of the sheet end. */
public final class Checks {
    /** Type codes of the records that follow the rows and cells: end of file, window, drawing, object, note,
     *  text box, data validations, conditional formats and hyperlinks; in ascending order. */
    private static final short[] ENDS = {10, 28, 93, 236, 432, 434, 438, 440, 574};

    private Checks() {
    }

    /** Tells whether a record of the given type code ends the rows and cells of a sheet. */
    public static boolean isEnd(short typeCode) {
        // binarySearch gives a non-negative index only for a code present in the sorted table;
        // isEnd(10) is true and isEnd(11) is false.
        return Arrays.binarySearch(ENDS, typeCode) >= 0;
    }
}
